/*
 * Runs consent work later on the main thread: schedule posts this task to a main-looper Handler,
 * and run picks the ConsentManager call by kind.
 */
package f3;

import android.os.Handler;
import android.os.Looper;

/** Delayed work: kind 0 uploads queued triggers, 2 re-reads TCF data. */
public class DelayedConsentTask implements Runnable {
    private final ConsentManager manager;
    private final int kind;

    public DelayedConsentTask(ConsentManager manager, Scion scion, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    public void schedule(long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(this, delayMillis);
    }

    @Override
    public void run() {
        // Kind 0 uploads queued triggers; any other kind re-reads the TCF string.
        if (kind == 0) {
            manager.uploadQueuedTriggers();
        } else {
            manager.updateTcfString();
        }
    }
}
