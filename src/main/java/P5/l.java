package P5;

import java.util.concurrent.Executor;

/** Dispatches a queue's worker on an executor. */
public class l {
    public final Executor a;

    public l(Executor executor) {
        a = executor;
    }

    public void n(N5.i_2 queue, Runnable worker) {
        a.execute(worker);
    }
}
