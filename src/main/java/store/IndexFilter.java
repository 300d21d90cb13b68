package store;

import java.util.Set;

import view.IndexEntry;
import view.QueryState;

// A registration on a view: the change types it listens to. Its event is the indexed change.
public class IndexFilter {
    private final Set<Integer> types;

    public IndexFilter(Integer... types) {
        this.types = Set.of(types);
    }

    public boolean respondsTo(int eventType) {
        return types.contains(eventType);
    }

    public Object createEvent(IndexEntry change, QueryState query) {
        return change;
    }
}
