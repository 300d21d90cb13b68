package f3;

/** The local event store. */
public class LocalEventStore extends ScionComponent {
    public LocalEventStore(Scion scion) {
        super(scion);
    }

    /** Nothing to set up: marks it initialized and counts it in the scion. */
    public void initialize() {
        isInitialized = true;
        ((Scion) owningScion).initializedComponentCount.incrementAndGet();
    }

    /** Drops the local store after the app id changed. */
    public void dropLocalStore() {
        ((Scion) owningScion).appContext.deleteDatabase("measurement.db");
    }
}
