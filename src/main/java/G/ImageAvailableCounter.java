package G;

// Counts available images and keeps the latest one it took.
public class ImageAvailableCounter {
    public final Object lock = new Object();
    public int availableCount;
    public AcquiredImage latest;

    public void takeLatestImage(I.LatestImageSource reader) {
        latest = reader.acquireLatestImage();
    }
}
