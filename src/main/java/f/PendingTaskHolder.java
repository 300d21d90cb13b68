package f;

public class PendingTaskHolder {
    /** The pending task, null once it ran. */
    public Runnable pendingTask;
}
