package D2;

/** A failed IPC request. */
public class o_2 extends Exception {
    public o_2(String message, Throwable cause) {
        super(message, cause);
    }
}
