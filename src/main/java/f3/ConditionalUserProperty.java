package f3;

/**
 * A conditional user property: appId, origin, userProperty, creationTimestamp, active; it is set
 * when triggerEventName comes within triggerTimeout (else timedOutEvent), then triggeredEvent, and
 * after timeToLive, expiredEvent.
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
