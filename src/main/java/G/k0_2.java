package G;

public class k0_2 extends core.CaptureException {
    public k0_2(String message, Throwable cause) {
        super(message, cause);
    }
}
