package executors;

import java.util.concurrent.Executor;

// The caller's executor that camera callbacks are re-posted to.
public interface CallbackExecutor extends Executor {
}
