package support;

import java.util.concurrent.Executor;

// A WebSocket link's executor for its callbacks.
public class TaskExecutor {
    public final Executor callbackExecutor;

    public TaskExecutor(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }
}
