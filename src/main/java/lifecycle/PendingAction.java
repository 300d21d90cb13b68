package lifecycle;

// Work that waits for the map delegate.
public interface PendingAction {
    void execute();
}
