package H;

/** A pending capture request: its id and its signal. */
public class PendingCaptureRequest {
    public final int a;
    public final RequestCallback g;

    public PendingCaptureRequest(int a, RequestCallback g) {
        this.a = a;
        this.g = g;
    }
}
