package D2;

import android.os.Messenger;
import android.util.SparseArray;

/**
 * Tracks pending IPC requests by id in pendingRequests; the instance is their lock. boundService is
 * the bound service.
 */
public class MessengerRequestTracker {
    public final SparseArray<PendingMessengerRequest> pendingRequests = new SparseArray<>();
    public Messenger boundService;

    /** Unbinds once no request is pending. */
    public synchronized void unbindIfIdle() {
        if (pendingRequests.size() == 0) {
            boundService = null;
        }
    }
}
