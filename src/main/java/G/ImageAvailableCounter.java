package G;

// Counts available images and keeps the latest one it took.
public class ImageAvailableCounter {
    public final Object a = new Object();
    public int c;
    public AcquiredImage latest;

    public void d(I.LatestImageSource reader) {
        latest = reader.acquireLatestImage();
    }
}
