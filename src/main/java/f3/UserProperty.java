package f3;

/** A user property: set at a, value b (null when cleared), name c, origin d. */
public class UserProperty {
    public final long a;
    public final Object b;
    public final String c;
    public final String d;

    public UserProperty(long a, Object b, String c, String d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public Object E() {
        return b;
    }
}
