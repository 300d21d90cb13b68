package f3;

/** A feature flag with value b; a non-null argument overrides one read. */
public class FeatureFlag {
    public Object b;

    public FeatureFlag(Object b) {
        this.b = b;
    }

    public Object a(Object override) {
        return override != null ? override : b;
    }
}
