package f3;

import android.os.Handler;
import android.os.Looper;

/** Delayed work: kind 0 uploads queued triggers, 2 re-reads TCF data. */
public class T0_2 implements Runnable {
    private final M0_2 manager;
    private final int kind;

    public T0_2(M0_2 manager, v0_2 scion, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    public void b(long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(this, delayMillis);
    }

    @Override
    public void run() {
        if (kind == 0) {
            manager.U();
        } else {
            manager.T();
        }
    }
}
