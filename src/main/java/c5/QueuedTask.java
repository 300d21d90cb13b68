package c5;

public class QueuedTask {
    public final Runnable a;

    public QueuedTask(Runnable a) {
        this.a = a;
    }
}
