package H;

/** A pending capture request: its id and its signal. */
public class PendingCaptureRequest {
    public final int id;
    public final RequestCallback callback;

    public PendingCaptureRequest(int a, RequestCallback g) {
        this.id = a;
        this.callback = g;
    }
}
