package storeutil;

import com.google.android.gms.tasks.TaskCompletionSource;

// A write's task and the source that settles it.
public class TaskPair {
    public final TaskCompletionSource<Object> source = new TaskCompletionSource<>();
    public final Object task = source.getTask();
}
