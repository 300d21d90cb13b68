package H;

// Holds several roles' state in untyped slots; as a capture pipeline, b is the pending request.
public class CapturePipeline {
    public Object a;
    public Object b;
    public Object prefsKey;
    public Object d;
    public Object result;

    // The image or the failure settles the pending request.
    public void completeWithImage(G.AcquiredImage image) {
        result = image;
        b = null;
    }

    public void failPendingRequest(CaptureRequestFailure failure) {
        result = failure;
        b = null;
    }
}
