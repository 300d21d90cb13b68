package D2;

import android.os.Messenger;
import android.util.SparseArray;

/** Tracks pending IPC requests by id in e; the instance is their lock. d is the bound service. */
public class MessengerRequestTracker {
    public final SparseArray<PendingMessengerRequest> e = new SparseArray<>();
    public Messenger d;

    /** Unbinds once no request is pending. */
    public synchronized void c() {
        if (e.size() == 0) {
            d = null;
        }
    }
}
