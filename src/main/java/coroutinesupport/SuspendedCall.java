package coroutinesupport;

import kotlin.coroutines.Continuation;

// A suspended caller that can also be cancelled instead of resumed.
public interface SuspendedCall<T> extends Continuation<T> {
    void cancel(Throwable cause);
}
