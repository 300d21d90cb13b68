/*
 * Holds an image's tag bundle, its tag map and its capture timestamp, all fixed at construction.
 * Only the timestamp is read through a getter.
 */
package metadata;

import impl.PhysicalCameraMap;

// An image's tags and timestamp.
public class ImageInfo {
    public final Object tagBundle;
    public final PhysicalCameraMap tags;
    private final long timestamp;

    public ImageInfo(Object tagBundle, PhysicalCameraMap tags, long timestamp) {
        this.tagBundle = tagBundle;
        this.tags = tags;
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
