/*
 * A capture failure tagged with its request id and acquisition exception.
 */
package H;

public class CaptureRequestFailure extends capture.CaptureFailure {
    public CaptureRequestFailure(int requestId, G.ImageAcquisitionException exception) {
        super(requestId, exception);
    }
}
