/*
 * A checked exception carrying a message and the underlying cause.
 */
package imaging;

public class ImageProcessingException extends Exception {
    public ImageProcessingException(String message, Throwable cause) {
        super(message, cause);
    }
}
