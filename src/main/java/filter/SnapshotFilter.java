package filter;

import core.ChangeAccumulator;
import core.NodePath;
import snapshot.ChildName;
import snapshot.IndexedSnapshot;
import snapshot.SnapshotNode;
import snapshot.SortIndex;

// Applies changes to a cached snapshot, reporting each child change to the accumulator if given.
public interface SnapshotFilter {
    IndexedSnapshot updateChild(IndexedSnapshot snapshot, ChildName name, SnapshotNode child, NodePath path,
            ChildSource source, ChangeAccumulator accumulator);

    IndexedSnapshot updateFullNode(IndexedSnapshot oldRoot, IndexedSnapshot newRoot, ChangeAccumulator accumulator);

    IndexedSnapshot updatePriority(IndexedSnapshot snapshot, SnapshotNode priority);

    SnapshotFilter getIndexedFilter();

    SortIndex getIndex();

    boolean filtersNodes();
}
