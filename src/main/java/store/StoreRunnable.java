package store;

import support.LogWrapper;

public class StoreRunnable implements Runnable {
    private final LogWrapper log;
    private final String event;

    // Kind 0, the only one made, raises the event by logging it on the target's thread.
    public StoreRunnable(LogWrapper log, String event, int kind) {
        this.log = log;
        this.event = event;
    }

    @Override
    public void run() {
        log.logDebug(null, event);
    }
}
