package collections;

import java.util.Comparator;
import java.util.TreeSet;

import node.NodeEntry;

public class SortedEntrySet extends TreeSet<NodeEntry> {
    public SortedEntrySet(Comparator<NodeEntry> order) {
        super(order);
    }

    // The entry sorting just before the given one, which need not be in the set; null if none.
    public Object predecessor(Object entry) {
        return lower((NodeEntry) entry);
    }
}
