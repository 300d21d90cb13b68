package O3;

// A WebSocket error.
public class WebSocketException extends Exception {
    public WebSocketException(Throwable cause) {
        super(cause);
    }
}
