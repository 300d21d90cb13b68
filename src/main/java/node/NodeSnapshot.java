package node;

import snapshot.ChildName;
import store.StoreKey;

// A node of the database tree, iterated as its children in key order; Nodes is the one
// implementation. An absent child reads as an empty node, never null.
public interface NodeSnapshot extends Iterable<NodeEntry> {
    boolean isLeaf();

    boolean isEmpty();

    boolean hasChild(ChildName name);

    // A copy with the child set; an empty child removes it.
    NodeSnapshot updateChild(NodeKey key, NodeSnapshot child);

    NodeSnapshot getImmediateChild(NodeKey key);

    NodeSnapshot getChild(StoreKey path);

    // The key of the child just before the given key, or null.
    NodeKey predecessorKey(NodeKey key);
}
