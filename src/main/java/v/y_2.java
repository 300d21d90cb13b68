package v;

/** Authentication state; e is created on the first success. */
public class y_2 {
    public v_2 e;
}
