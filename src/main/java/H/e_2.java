package H;

public class e_2 extends capture.CaptureFailure {
    public e_2(int requestId, G.k0_2 exception) {
        super(requestId, exception);
    }
}
