package impl;

import A.p_2;

import java.util.concurrent.Executor;

import pending.PendingResult;

// An observable value: observers get the current value and each change on their executor.
public interface ImageReceiver extends p_2 {
    void addObserver(Executor executor, ImageCallback callback);

    void removeObserver(ImageCallback callback);

    PendingResult fetchValue();
}
