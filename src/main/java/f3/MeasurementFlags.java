/*
 * Holds shared static flag instances; get(null) returns the default given here, and because
 * defaultValue is public, changing it affects every reader.
 */
package f3;

/** Feature flags with their defaults; triggerFetchDelaySeconds is in seconds. */
public final class MeasurementFlags {
    public static final FeatureFlag d = new FeatureFlag(3_600_000L);
    public static final FeatureFlag clientUploadDelay = new FeatureFlag(86_400_000L);
    public static final FeatureFlag triggerFetchDelaySeconds = new FeatureFlag(10);
    public static final FeatureFlag clientUploadEnabled = new FeatureFlag(false);
    public static final FeatureFlag triggerUrisEnabled = new FeatureFlag(true);
}
