package R;

import j0.i_2;

/** A surface output; closing it completes its close future through X. */
public class o_2 {
    public i_2 X;

    public void close() {
        if (X != null) {
            X.b(null);
        }
    }
}
