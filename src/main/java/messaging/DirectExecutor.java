package messaging;

import java.util.concurrent.Executor;

// Runs each task inline on the calling thread.
public class DirectExecutor implements Executor {
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override
    public void execute(Runnable r) {
        r.run();
    }
}
