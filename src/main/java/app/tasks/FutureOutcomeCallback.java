package app.tasks;

// Told a future's outcome once it is done.
public interface FutureOutcomeCallback {
    void onSuccess(Object result);

    void onFailure(Throwable t);
}
