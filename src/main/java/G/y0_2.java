package G;

public interface y0_2 {
    void o();
}
