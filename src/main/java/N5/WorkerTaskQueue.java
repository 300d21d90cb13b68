package N5;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/** Tasks waiting for a type-9 worker, and the dispatcher that runs the worker. */
public class WorkerTaskQueue {
    public final Queue<Runnable> pendingTasks = new ConcurrentLinkedQueue<>();
    public final P5.QueueWorkerDispatcher workerDispatcher;

    public WorkerTaskQueue(P5.QueueWorkerDispatcher dispatcher) {
        workerDispatcher = dispatcher;
    }

    /** The next task, or null when none is waiting. */
    public Runnable pollTask() {
        return pendingTasks.poll();
    }
}
