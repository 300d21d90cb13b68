package D2;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

/** A pending request: a is its id, c settles its task once. */
public class PendingMessengerRequest {
    public final int a;
    public final TaskCompletionSource<Bundle> c = new TaskCompletionSource<>();

    public PendingMessengerRequest(int a) {
        this.a = a;
    }

    public void b(MessengerRequestException failure) {
        c.setException(failure);
    }
}
