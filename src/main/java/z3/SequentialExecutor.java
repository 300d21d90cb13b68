package z3;

import app.tasks.TaskRunnable;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

/**
 * Runs tasks one at a time, in order, on executor. taskQueue is the queue and lock, state
 * (1 idle, 3 worker queued, 4 running), workerRunCount the worker run count.
 */
public class SequentialExecutor implements Executor {
    public static final Logger logger = Logger.getLogger(SequentialExecutor.class.getName());
    public final Queue<Runnable> taskQueue = new ArrayDeque<>();
    public int state = 1;
    public long workerRunCount;
    private final Executor executor;
    private final TaskRunnable worker = new TaskRunnable(this);

    public SequentialExecutor(Executor a) {
        this.executor = a;
    }

    @Override
    public void execute(Runnable task) {
        synchronized (taskQueue) {
            taskQueue.add(task);
            if (state != 1) {
                return;
            }
            state = 3;
        }
        executor.execute(worker);
    }
}
