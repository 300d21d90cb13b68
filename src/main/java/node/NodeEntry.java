package node;

import snapshot.ChildName;

// One named child of a node.
public class NodeEntry {
    public final NodeKey key;
    public final NodeSnapshot node;

    public NodeEntry(NodeKey key, NodeSnapshot node) {
        this.key = key;
        this.node = node;
    }

    // The snapshot filter's name for the key.
    public ChildName getName() {
        return key;
    }
}
