/*
 * Wraps a reply in a task that has already succeeded. A success continuation therefore passes the
 * reply on unchanged as its own result.
 */
package messaging;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

// Turns a resent request's reply into the task's result.
public class ResultUnwrapper implements SuccessContinuation {
    /**
     * Has no state, so one shared instance serves every chain.
     */
    public static final ResultUnwrapper INSTANCE = new ResultUnwrapper();

    @Override
    public Task then(Object reply) {
        TaskCompletionSource source = new TaskCompletionSource();
        source.setResult(reply);
        return source.getTask();
    }
}
