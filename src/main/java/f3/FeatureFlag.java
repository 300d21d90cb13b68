package f3;

/** A feature flag with defaultValue; a non-null argument overrides one read. */
public class FeatureFlag {
    public Object defaultValue;

    public FeatureFlag(Object b) {
        this.defaultValue = b;
    }

    public Object get(Object override) {
        return override != null ? override : defaultValue;
    }
}
