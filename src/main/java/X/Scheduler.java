/*
 * Runs a task by handing it straight to the given executor.
 */
package X;

import java.util.concurrent.Executor;

public class Scheduler {
    public void schedule(Runnable task, Executor executor) {
        executor.execute(task);
    }
}
