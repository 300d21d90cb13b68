package f3;

/** The remote measurement service. */
public interface J_2 {
    Object a(String call, Object data, S1_2 app);
}
