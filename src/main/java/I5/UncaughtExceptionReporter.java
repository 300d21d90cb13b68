package I5;

public final class UncaughtExceptionReporter {
    /** Reports a task failure to the running thread's uncaught-exception handler. */
    public static void reportUncaught(Throwable failure, p5.TaskFailureContext context) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, failure);
    }
}
