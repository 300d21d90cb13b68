package capture;

// One submission of capture requests and the tracker that ends it.
public class CaptureSubmission {
    public CaptureRequestState state;
    public CaptureTracker tracker;
}
