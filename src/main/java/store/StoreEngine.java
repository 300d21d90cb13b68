package store;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import tasks.WriteError;

// The store's engine: runs work on its executor and keeps the stored tree and the outcome of each
// persisted write.
public class StoreEngine {
    public final NodeStore store = new NodeStore();
    // Write id to its error; null once the write was acknowledged.
    public final Map<Long, WriteError> results = new HashMap<>();
    private final Executor executor;

    public StoreEngine(Executor executor) {
        this.executor = executor;
    }

    // Any status but "ok" is an error.
    public static WriteError errorFor(String status, String reason) {
        return "ok".equals(status) ? null : new WriteError(status, reason);
    }

    public static void logWriteFailure(StoreEngine engine, String what, StoreKey path, WriteError error) {
        if (error != null) {
            Log.w("StoreEngine", what + " at " + path + " failed: " + error.code + " (" + error.message + ")");
        }
    }

    // A rejected write is dropped from the stored tree.
    public static void completeWrite(StoreEngine engine, long writeId, StoreKey path, WriteError error) {
        engine.results.put(writeId, error);
        if (error != null) {
            engine.store.forget(path);
        }
    }

    public void schedule(Runnable r) {
        executor.execute(r);
    }
}
