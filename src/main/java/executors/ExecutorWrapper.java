package executors;

import java.util.concurrent.Executor;

import storeutil.EventTarget;

// The caller's executor for callbacks, under each name the project's callers give it.
public class ExecutorWrapper implements CallbackExecutor, EventTarget {
    private final Executor executor;

    public ExecutorWrapper(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable r) {
        executor.execute(r);
    }
}
