package fido;

import com.google.android.gms.tasks.TaskCompletionSource;

// Completes the caller's task with the FIDO service's answer.
public class FidoResultCallback {
    private final TaskCompletionSource<Object> source;

    public FidoResultCallback(TaskCompletionSource<Object> source) {
        this.source = source;
    }

    public void onResult(Object response) {
        source.setResult(response);
    }
}
