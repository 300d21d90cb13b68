package view;

import node.IndexedNode;
import node.NodeKey;

// One bound of a cached view: its indexed node, whether it is fully loaded (matched), and whether
// a query filter may have left children out.
public class FilterState {
    public final IndexedNode entry;
    public final boolean matched;
    public final boolean filtered;

    public FilterState(IndexedNode entry, boolean matched, boolean filtered) {
        this.entry = entry;
        this.matched = matched;
        this.filtered = filtered;
    }

    public boolean isCompleteForChild(NodeKey key) {
        return matched && (!filtered || entry.value.hasChild(key));
    }
}
