package p5;

/** The context a failing dispatched task is reported with. */
public final class TaskFailureContext {
    public static final TaskFailureContext instance = new TaskFailureContext();
}
