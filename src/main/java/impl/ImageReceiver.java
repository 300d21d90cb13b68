package impl;

import A.ObservableValue;

import java.util.concurrent.Executor;

import pending.PendingResult;

// An observable value: observers get the current value and each change on their executor.
public interface ImageReceiver extends ObservableValue {
    void addObserver(Executor executor, ImageCallback callback);

    void removeObserver(ImageCallback callback);

    PendingResult fetchValue();
}
