package X;

public interface T_2 {
    void o();
}
