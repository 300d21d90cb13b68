package futures;

import j0.CompleterFuture;

// Completes its future once; later calls return false.
public class Completer implements concurrency.FutureHolder {
    public final CompleterFuture future = new CompleterFuture();

    public boolean complete(Object value) {
        return future.complete(value);
    }

    @Override
    public boolean set(Object value) {
        return complete(value);
    }
}
