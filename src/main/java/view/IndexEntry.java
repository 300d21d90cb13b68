package view;

import node.IndexedNode;
import node.NodeKey;

// One change to a view's children (1 removed, 2 added, 4 changed); prevKey names the child sorting
// just before it, when known.
public class IndexEntry {
    public final int eventType;
    public final IndexedNode node;
    public final NodeKey childKey;
    public final NodeKey prevKey;
    public final IndexedNode oldNode;

    public IndexEntry(int eventType, IndexedNode node, NodeKey childKey, NodeKey prevKey, IndexedNode oldNode) {
        this.eventType = eventType;
        this.node = node;
        this.childKey = childKey;
        this.prevKey = prevKey;
        this.oldNode = oldNode;
    }
}
