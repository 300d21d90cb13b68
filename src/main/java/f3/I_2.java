package f3;

/** A feature flag with value b; a non-null argument overrides one read. */
public class I_2 {
    public Object b;

    public I_2(Object b) {
        this.b = b;
    }

    public Object a(Object override) {
        return override != null ? override : b;
    }
}
