package store;

import java.util.Set;
import java.util.function.Consumer;

import tasks.WriteError;
import view.IndexEntry;
import view.QueryState;

// A registration on a view: its listener, and the change types it listens to. Its event is the
// indexed change.
public class IndexFilter {
    public final Consumer<WriteError> listener;
    private final Set<Integer> types;

    public IndexFilter(Consumer<WriteError> listener, Integer... types) {
        this.listener = listener;
        this.types = Set.of(types);
    }

    public boolean respondsTo(int eventType) {
        return types.contains(eventType);
    }

    public Object createEvent(IndexEntry change, QueryState query) {
        return change;
    }
}
