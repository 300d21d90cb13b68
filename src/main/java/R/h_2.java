package R;

public class h_2 {
    /** A j0.i_2 completer. */
    public Object l;
}
