/*
 * Nodes are immutable. A leaf holds a non-null value and a branch holds a TreeMap of children
 * keyed by NodeKey. Changes return new nodes built through of, which folds any valueless,
 * childless result into the shared EMPTY. Reads of absent children return EMPTY, and getChild
 * walks a path one key at a time.
 */
package node;

import java.util.Iterator;
import java.util.Objects;
import java.util.TreeMap;

import snapshot.ChildName;
import snapshot.SnapshotNode;
import store.StoreKey;

// The node class of the in-memory database tree: a leaf value, or children in key order, with an
// optional priority node. Nodes compare by value.
public final class Nodes implements SnapshotNode {
    /**
     * isEmpty compares by identity, so every empty result must come through of to be recognised.
     */
    public static final Nodes EMPTY = new Nodes(null, new TreeMap<>(), null);

    public final Object value;
    public final NodeSnapshot priority;
    /**
     * This class never changes the map; updateChild works on a copy.
     */
    private final TreeMap<NodeKey, NodeSnapshot> children;

    private Nodes(Object value, TreeMap<NodeKey, NodeSnapshot> children, NodeSnapshot priority) {
        this.value = value;
        this.children = children;
        this.priority = priority;
    }

    // A node with neither value nor children is EMPTY, which keeps no priority.
    public static Nodes of(Object value, TreeMap<NodeKey, NodeSnapshot> children, NodeSnapshot priority) {
        return value == null && children.isEmpty() ? EMPTY : new Nodes(value, children, priority);
    }

    @Override
    public boolean isLeaf() {
        return value != null;
    }

    @Override
    public boolean isEmpty() {
        return this == EMPTY;
    }

    @Override
    public boolean hasChild(ChildName name) {
        return children.containsKey(name);
    }

    @Override
    public NodeSnapshot getImmediateChild(NodeKey key) {
        return children.getOrDefault(key, EMPTY);
    }

    @Override
    public NodeSnapshot getChild(StoreKey path) {
        NodeSnapshot node = this;
        // An empty path returns this node. A missing key yields EMPTY, whose lookups keep yielding
        // EMPTY to the end of the path.
        for (NodeKey key : path.keys) {
            node = node.getImmediateChild(key);
        }
        return node;
    }

    // A leaf that gains a child becomes a branch and drops its value.
    @Override
    public NodeSnapshot updateChild(NodeKey key, NodeSnapshot child) {
        // Removing an absent child changes nothing, so the same instance is returned.
        if (child.isEmpty() && !children.containsKey(key)) {
            return this;
        }
        TreeMap<NodeKey, NodeSnapshot> next = new TreeMap<>(children);
        if (child.isEmpty()) {
            next.remove(key);
        } else {
            next.put(key, child);
        }
        // Passing null drops a leaf's value. Removing the only child of a branch, for example a
        // from {a}, leaves no value and no children, so the result is EMPTY.
        return of(null, next, priority);
    }

    @Override
    public NodeKey predecessorKey(NodeKey key) {
        // Returns the strictly lower key, or null for the first key or an empty node. For example,
        // with children a and c, the predecessor of b is a.
        return children.lowerKey(key);
    }

    @Override
    public SnapshotNode withPriority(SnapshotNode priority) {
        return of(value, children, priority);
    }

    @Override
    public Iterator<NodeEntry> iterator() {
        // Entries come in ascending key order, and each call builds fresh NodeEntry wrappers.
        return children.entrySet().stream().map(e -> new NodeEntry(e.getKey(), e.getValue())).iterator();
    }

    @Override
    public boolean equals(Object o) {
        // TreeMap equality compares entries pairwise, so separately built nodes with the same
        // content are equal.
        return o instanceof Nodes n && Objects.equals(value, n.value) && children.equals(n.children)
                && Objects.equals(priority, n.priority);
    }

    @Override
    public int hashCode() {
        return Objects.hash(value, children, priority);
    }
}
