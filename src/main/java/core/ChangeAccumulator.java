package core;

import java.util.ArrayList;

import events.NodeChange;
import view.IndexEntry;

// Collects the changes a filter reports, in order; the list is what a view's filterAndIndex reads.
public class ChangeAccumulator {
    public final ArrayList<IndexEntry> changes = new ArrayList<>();

    public void trackChildChange(NodeChange change) {
        changes.add(change);
    }
}
