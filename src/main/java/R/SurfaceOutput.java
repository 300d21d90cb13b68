package R;

import j0.FutureCompleter;

/** A surface output; closing it completes its close future through X. */
public class SurfaceOutput {
    public FutureCompleter X;

    public void close() {
        if (X != null) {
            X.b(null);
        }
    }
}
