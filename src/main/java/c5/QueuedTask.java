/*
 * Holds one Runnable, fixed at construction, in a public field.
 */
package c5;

public class QueuedTask {
    public final Runnable task;

    public QueuedTask(Runnable a) {
        this.task = a;
    }
}
