package X;

import java.util.concurrent.Executor;

public class Scheduler {
    public void a(Runnable task, Executor executor) {
        executor.execute(task);
    }
}
