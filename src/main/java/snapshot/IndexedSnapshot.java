package snapshot;

import collections.SortedEntries;
import node.Index;
import node.IndexKey;
import node.IndexedNode;
import node.NodeKey;
import node.NodeSnapshot;

// An indexed node under the snapshot filter's names: node is value, indexedChildren is sorted.
public class IndexedSnapshot extends IndexedNode {
    public IndexedSnapshot(NodeSnapshot node, SortIndex index, Object indexedChildren) {
        super(node, (Index) index);
        sorted = (SortedEntries) indexedChildren;
    }

    public static IndexedSnapshot fromNode(NodeSnapshot node) {
        return new IndexedSnapshot(node, IndexKey.INSTANCE, null);
    }

    public SnapshotNode getNode() {
        return (SnapshotNode) value;
    }

    public Object getIndexedChildren() {
        return sorted;
    }

    // The sorted view is left to be rebuilt for the new children.
    public IndexedSnapshot withChild(ChildName name, SnapshotNode child) {
        return new IndexedSnapshot(value.updateChild((NodeKey) name, child), index, null);
    }
}
