package store;

import java.util.List;

import tasks.WriteError;

// A view's access to the stored tree, and the events its requests raise.
public class StoreHolder {
    public final Object store;

    public StoreHolder(NodeStore store) {
        this.store = store;
    }

    // A failed request raises its error; a successful one raises nothing.
    public List handleError(WriteError error) {
        return error == null ? List.of() : List.of(error);
    }
}
