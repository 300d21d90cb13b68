package f3;

import android.os.Bundle;

/** An event: name a, params b, origin c, time d. */
public class MeasurementEvent {
    public final String a;
    public final Bundle b;
    public final String c;
    public final long d;

    public MeasurementEvent(String a, Bundle b, String c, long d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
