package R;

import j0.FutureCompleter;

/** A surface output; closing it completes its close future through closeCompleter. */
public class SurfaceOutput {
    public FutureCompleter closeCompleter;

    public void close() {
        if (closeCompleter != null) {
            closeCompleter.complete(null);
        }
    }
}
