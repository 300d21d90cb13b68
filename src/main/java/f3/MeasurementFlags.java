package f3;

/** Feature flags with their defaults; s0 is in seconds. */
public final class MeasurementFlags {
    public static final FeatureFlag d = new FeatureFlag(3_600_000L);
    public static final FeatureFlag y = new FeatureFlag(86_400_000L);
    public static final FeatureFlag s0 = new FeatureFlag(10);
    public static final FeatureFlag M0 = new FeatureFlag(false);
    public static final FeatureFlag R0 = new FeatureFlag(true);
}
