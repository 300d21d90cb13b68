package f3;

/** A conditional user property: app id a, property c. */
public class g_2 {
    public final String a;
    public final W1_2 c;

    public g_2(String a, String origin, W1_2 c, long created, boolean active, String triggerEvent, y_2 timedOut,
            long triggerTimeout, y_2 triggered, long timeToLive, y_2 expired) {
        this.a = a;
        this.c = c;
    }
}
