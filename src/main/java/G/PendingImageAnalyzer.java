package G;

/** Image analyzer: i0 holds the image waiting for analysis and j0 the one in flight, both guarded by h0. */
public abstract class PendingImageAnalyzer {
    public final Object lock = new Object();
    public Object inFlightImage;
    public AcquiredImage pendingImage;

    /** Analyzes the image; called while h0 is held. */
    public abstract void f(AcquiredImage image);
}
