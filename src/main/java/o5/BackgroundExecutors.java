/*
 * Hands out the background executor from the dispatch provider.
 */
package o5;

import java.util.concurrent.Executor;

public class BackgroundExecutors {
    public static Executor backgroundExecutor() {
        return dispatch.ExecutorProvider.background();
    }
}
