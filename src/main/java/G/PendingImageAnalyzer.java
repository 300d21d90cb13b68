package G;

/**
 * Image analyzer: pendingImage holds the image waiting for analysis and inFlightImage the one in
 * flight, both guarded by lock.
 */
public abstract class PendingImageAnalyzer {
    public final Object lock = new Object();
    public Object inFlightImage;
    public AcquiredImage pendingImage;

    /** Analyzes the image; called while lock is held. */
    public abstract void f(AcquiredImage image);
}
