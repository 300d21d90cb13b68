package D2;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

/** A pending request: a is its id, c settles its task once. */
public class n_2 {
    public final int a;
    public final TaskCompletionSource<Bundle> c = new TaskCompletionSource<>();

    public n_2(int a) {
        this.a = a;
    }

    public void b(o_2 failure) {
        c.setException(failure);
    }
}
