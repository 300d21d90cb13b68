package store;

import storeutil.EventTarget;
import support.LogWrapper;

// Makes the store's parts: its event target and loggers.
public class StoreFactory {
    public final EventTarget eventTarget;

    public StoreFactory(EventTarget eventTarget) {
        this.eventTarget = eventTarget;
    }

    public LogWrapper createLogger(String component) {
        return new LogWrapper(component);
    }
}
