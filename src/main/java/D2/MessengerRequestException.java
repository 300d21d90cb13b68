package D2;

/** A failed IPC request. */
public class MessengerRequestException extends Exception {
    public MessengerRequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
