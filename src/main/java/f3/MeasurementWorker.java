package f3;

/** The scion's worker: measurement work is confined to the first thread that checks in. */
public class MeasurementWorker {
    private Thread thread;

    public synchronized void checkOnWorkerThread() {
        if (thread == null) {
            thread = Thread.currentThread();
        } else if (thread != Thread.currentThread()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
