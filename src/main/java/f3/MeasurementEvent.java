/*
 * Carries one event as four final fields, which the constructor sets in the order name, params,
 * origin, timestamp.
 */
package f3;

import android.os.Bundle;

/** An event: name, params, origin, timestamp. */
public class MeasurementEvent {
    public final String name;
    public final Bundle params;
    public final String origin;
    public final long timestamp;

    public MeasurementEvent(String a, Bundle b, String c, long d) {
        this.name = a;
        this.params = b;
        this.origin = c;
        this.timestamp = d;
    }
}
