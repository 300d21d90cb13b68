package D2;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

/** A pending request: id is its id, taskSource settles its task once. */
public class PendingMessengerRequest {
    public final int id;
    public final TaskCompletionSource<Bundle> taskSource = new TaskCompletionSource<>();

    public PendingMessengerRequest(int a) {
        this.id = a;
    }

    public void fail(MessengerRequestException failure) {
        taskSource.setException(failure);
    }
}
