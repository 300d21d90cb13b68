package z3;

import app.tasks.TaskRunnable;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

/**
 * Runs tasks one at a time, in order, on executor a. b is the queue and lock, c the state
 * (1 idle, 3 worker queued, 4 running), d the worker run count.
 */
public class SequentialExecutor implements Executor {
    public static final Logger f = Logger.getLogger(SequentialExecutor.class.getName());
    public final Queue<Runnable> b = new ArrayDeque<>();
    public int c = 1;
    public long d;
    private final Executor a;
    private final TaskRunnable worker = new TaskRunnable(this);

    public SequentialExecutor(Executor a) {
        this.a = a;
    }

    @Override
    public void execute(Runnable task) {
        synchronized (b) {
            b.add(task);
            if (c != 1) {
                return;
            }
            c = 3;
        }
        a.execute(worker);
    }
}
