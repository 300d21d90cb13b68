package F;

import j0.i_2;

public class PendingCompleterHolder {
    /** The pending completer, null once completed. */
    public i_2 g;
}
