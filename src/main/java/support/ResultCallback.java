package support;

// Receives a store request's outcome: its status ("ok" or an error code) and reason.
public interface ResultCallback {
    void save(String status, String reason);
}
