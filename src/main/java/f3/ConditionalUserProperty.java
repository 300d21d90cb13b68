package f3;

/**
 * A conditional user property: app id a, origin b, property c, created d, active e; it is set when
 * trigger event f comes within trigger timeout h (else timed-out event g), then triggered event i,
 * and after time to live j, expired event k.
 */
public class ConditionalUserProperty {
    public final String appId;
    public final String origin;
    public final UserProperty userProperty;
    public final long creationTimestamp;
    public final boolean active;
    public final String triggerEventName;
    public final MeasurementEvent timedOutEvent;
    public final long triggerTimeout;
    public final MeasurementEvent triggeredEvent;
    public final long timeToLive;
    public final MeasurementEvent expiredEvent;

    public ConditionalUserProperty(String a, String b, UserProperty c, long d, boolean e, String f, MeasurementEvent g, long h, MeasurementEvent i, long j, MeasurementEvent k) {
        this.appId = a;
        this.origin = b;
        this.userProperty = c;
        this.creationTimestamp = d;
        this.active = e;
        this.triggerEventName = f;
        this.timedOutEvent = g;
        this.triggerTimeout = h;
        this.triggeredEvent = i;
        this.timeToLive = j;
        this.expiredEvent = k;
    }
}
