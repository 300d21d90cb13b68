package node;

import collections.SortedEntries;
import collections.SortedEntrySet;

// A node with the index its children are read in; the sorted view is built on first use.
public class IndexedNode {
    // The sorted view of a node read in key order: the node itself already is in that order.
    public static final SortedEntries UNINDEXED = new SortedEntries(null);

    public final NodeSnapshot value;
    public final Index index;
    public SortedEntries sorted;

    public IndexedNode(NodeSnapshot value, Index index) {
        this.value = value;
        this.index = index;
    }

    public void ensureIndexed() {
        if (sorted != null) {
            return;
        }
        if (index.equals(IndexKey.INSTANCE)) {
            sorted = UNINDEXED;
            return;
        }
        SortedEntrySet entries = new SortedEntrySet(index);
        for (NodeEntry entry : value) {
            entries.add(entry);
        }
        sorted = new SortedEntries(entries);
    }
}
