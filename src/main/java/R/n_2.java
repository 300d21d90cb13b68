package R;

/** An output that acts on c(). */
public interface n_2 {
    void c();
}
