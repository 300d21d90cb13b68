package O3;

// A WebSocket error.
public class d_2 extends Exception {
    public d_2(Throwable cause) {
        super(cause);
    }
}
