package I;

public interface T_2 {
    void b();
}
