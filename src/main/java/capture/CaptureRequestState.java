package capture;

// The request being captured (a RequestId), the image reader dispatcher tagging its image, and
// the CaptureOwner told of failures.
public class CaptureRequestState {
    public Object currentRequest;
    public Object dispatcher;
    public Object owner;
}
