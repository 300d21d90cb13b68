package futures;

import j0.l;

// Completes its future once; later calls return false.
public class Completer implements concurrency.FutureHolder {
    public final l future = new l();

    public boolean b(Object value) {
        return future.complete(value);
    }

    @Override
    public boolean set(Object value) {
        return b(value);
    }
}
