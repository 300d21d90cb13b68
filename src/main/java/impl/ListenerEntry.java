package impl;

import executors.ExecutorWrapper;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

// One observer of a value source; once inactive it delivers nothing more.
public class ListenerEntry implements Consumer<Object> {
    public final AtomicBoolean active = new AtomicBoolean(true);
    private final ExecutorWrapper executor;
    private final ImageCallback callback;

    public ListenerEntry(ExecutorWrapper executor, ImageCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }

    // The flag is read again on the executor, so a value queued before deactivation is dropped.
    @Override
    public void accept(Object value) {
        executor.execute(() -> {
            if (active.get()) {
                callback.onValue(value);
            }
        });
    }
}
