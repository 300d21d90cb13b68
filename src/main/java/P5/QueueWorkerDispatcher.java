/*
 * Submits a queue's worker runnable to the stored executor, so the worker runs wherever that
 * executor places it.
 */
package P5;

import java.util.concurrent.Executor;

/** Dispatches a queue's worker on an executor. */
public class QueueWorkerDispatcher {
    public final Executor workerExecutor;

    public QueueWorkerDispatcher(Executor executor) {
        workerExecutor = executor;
    }

    public void dispatchWorker(N5.WorkerTaskQueue queue, Runnable worker) {
        workerExecutor.execute(worker);
    }
}
