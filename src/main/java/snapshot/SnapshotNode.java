package snapshot;

import core.NodePath;
import node.NodeKey;
import node.NodeSnapshot;
import store.StoreKey;

// The snapshot filter's view of a database node: the same node under the filter's names.
public interface SnapshotNode extends NodeSnapshot {
    SnapshotNode withPriority(SnapshotNode priority);

    default boolean isLeafNode() {
        return isLeaf();
    }

    default SnapshotNode getImmediateChild(ChildName name) {
        return (SnapshotNode) getImmediateChild((NodeKey) name);
    }

    default SnapshotNode getChild(NodePath path) {
        return (SnapshotNode) getChild((StoreKey) path);
    }
}
