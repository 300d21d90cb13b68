package view;

import java.util.Comparator;

import app.camera.CameraDispatcher;
import node.Index;
import node.NodeEntry;

// Orders changes by the view's index (the holder's secondary) on each changed child.
public class IndexComparator implements Comparator<IndexEntry> {
    private final Index index;

    public IndexComparator(CameraDispatcher holder) {
        index = (Index) holder.secondary;
    }

    @Override
    public int compare(IndexEntry a, IndexEntry b) {
        return index.compare(new NodeEntry(a.childKey, a.node.value), new NodeEntry(b.childKey, b.node.value));
    }
}
