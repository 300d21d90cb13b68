// Stand-in for Play services' Task API: a task that completes once with a result, an exception or a cancel, then runs its listeners.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public abstract class Task<TResult> {
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;

    boolean finish(TResult result, Exception exception, boolean canceled) {
        List<Runnable> ready;
        synchronized (this) {
            if (complete) {
                return false;
            }
            complete = true;
            this.result = result;
            this.exception = exception;
            this.canceled = canceled;
            ready = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : ready) {
            listener.run();
        }
        return true;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null && !canceled;
    }

    public synchronized boolean isCanceled() {
        return canceled;
    }

    /**
     * Returns null when unfinished, failed or cancelled; Play services' getResult throws in those
     * cases.
     */
    public synchronized TResult getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        Runnable call = () -> executor.execute(() -> listener.onComplete(this));
        synchronized (this) {
            if (!complete) {
                listeners.add(call);
                return this;
            }
        }
        call.run();
        return this;
    }

    // A failed or cancelled task passes its outcome on without running the continuation.
    public <R> Task<R> onSuccessTask(Executor executor, SuccessContinuation<TResult, R> continuation) {
        Task<R> next = new Task<R>() {};
        addOnCompleteListener(executor, task -> {
            if (!isSuccessful()) {
                next.finish(null, getException(), isCanceled());
                return;
            }
            try {
                continuation.then(getResult()).addOnCompleteListener(Runnable::run,
                        done -> next.finish(done.getResult(), done.getException(), done.isCanceled()));
            } catch (Exception e) {
                next.finish(null, e, false);
            }
        });
        return next;
    }
}
