package f3;

import android.os.SystemClock;

/** The tracker's timer: startElapsedRealtime is when tracking started (elapsed realtime). */
public class TrackerPart {
    public long startElapsedRealtime;

    public void recordStartTime() {
        startElapsedRealtime = SystemClock.elapsedRealtime();
    }
}
