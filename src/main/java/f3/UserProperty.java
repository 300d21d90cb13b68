package f3;

/** A user property: set at timestamp, value (null when cleared), name, origin. */
public class UserProperty {
    public final long timestamp;
    public final Object value;
    public final String name;
    public final String origin;

    public UserProperty(long a, Object b, String c, String d) {
        this.timestamp = a;
        this.value = b;
        this.name = c;
        this.origin = d;
    }

    public Object readValue() {
        return value;
    }
}
