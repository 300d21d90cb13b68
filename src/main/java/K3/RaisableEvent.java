package K3;

/** An event raised by a type-8 task. */
public interface RaisableEvent {
    /** Fires the event to its listener. */
    void a();
}
