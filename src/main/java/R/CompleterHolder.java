package R;

public class CompleterHolder {
    /** A j0.FutureCompleter completer. */
    public Object completer;
}
