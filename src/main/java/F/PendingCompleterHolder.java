package F;

import j0.FutureCompleter;

public class PendingCompleterHolder {
    /** The pending completer, null once completed. */
    public FutureCompleter completer;
}
