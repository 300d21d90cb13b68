/*
 * A capture exception that carries a message and its underlying cause.
 */
package G;

public class ImageAcquisitionException extends core.CaptureException {
    public ImageAcquisitionException(String message, Throwable cause) {
        super(message, cause);
    }
}
