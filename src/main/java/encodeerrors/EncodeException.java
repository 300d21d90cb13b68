/*
 * A checked exception that carries only a message, with no cause.
 */
package encodeerrors;

public class EncodeException extends Exception {
    public EncodeException(String message) {
        super(message);
    }
}
