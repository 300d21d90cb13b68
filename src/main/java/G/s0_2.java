package G;

public class s0_2 {
    /** The capture pipeline, an H.k_2. */
    public Object b;
}
