package P5;

import java.util.concurrent.Executor;

/** Dispatches a queue's worker on an executor. */
public class QueueWorkerDispatcher {
    public final Executor a;

    public QueueWorkerDispatcher(Executor executor) {
        a = executor;
    }

    public void n(N5.WorkerTaskQueue queue, Runnable worker) {
        a.execute(worker);
    }
}
