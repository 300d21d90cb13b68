package G;

public interface I0_2 {
    void a();
}
