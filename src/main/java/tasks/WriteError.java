package tasks;

// Why a store request failed: the server's status code and its reason.
public class WriteError {
    public final String code;
    public final String message;

    public WriteError(String code, String message) {
        this.code = code;
        this.message = message;
    }
}
