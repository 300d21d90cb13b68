package store;

import java.util.ArrayList;
import java.util.List;

import K3.RaisableEvent;
import tasks.WriteError;

// A view's access to the stored tree, and the registrations that callers add to the view.
public class StoreHolder {
    public final Object store;
    public final List<IndexFilter> registrations = new ArrayList<>();

    public StoreHolder(NodeStore store) {
        this.store = store;
    }

    // A failed request raises one event per registration, handing its listener the error; a
    // successful one raises nothing.
    public List handleError(WriteError error) {
        List<RaisableEvent> events = new ArrayList<>();
        if (error != null) {
            for (IndexFilter registration : registrations) {
                events.add(() -> registration.listener.accept(error));
            }
        }
        return events;
    }
}
