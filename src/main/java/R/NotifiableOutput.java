package R;

/** An output that acts on c(). */
public interface NotifiableOutput {
    void c();
}
