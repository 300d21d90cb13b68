package e0;

public interface v_2 {
    void b();
}
