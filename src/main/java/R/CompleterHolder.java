package R;

public class CompleterHolder {
    /** A j0.i_2 completer. */
    public Object l;
}
