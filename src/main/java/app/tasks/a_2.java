package app.tasks;

// Told a future's outcome once it is done.
public interface a_2 {
    void onSuccess(Object result);

    void onFailure(Throwable t);
}
