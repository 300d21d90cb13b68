package store;

import java.util.List;
import java.util.Map;

import node.NodeKey;
import node.NodeSnapshot;
import storeutil.ValueHolder;

// The stored part of the database tree: complete nodes written at paths. All below a stored node
// is known; elsewhere only what was written.
public class NodeStore {
    public final ValueHolder tree;

    public NodeStore() {
        this(new ValueHolder());
    }

    private NodeStore(ValueHolder tree) {
        this.tree = tree;
    }

    // A node stored above the path takes the write into itself.
    public void write(StoreKey path, NodeSnapshot node) {
        ValueHolder level = tree;
        for (int i = 0; i < path.keys.size(); i++) {
            if (level.value != null) {
                level.value = set((NodeSnapshot) level.value, path.keys.subList(i, path.keys.size()), node);
                return;
            }
            level = level.map.computeIfAbsent(path.keys.get(i), k -> new ValueHolder());
        }
        level.value = node;
        level.map.clear();
    }

    private static NodeSnapshot set(NodeSnapshot base, List<NodeKey> keys, NodeSnapshot node) {
        if (keys.isEmpty()) {
            return node;
        }
        NodeKey key = keys.get(0);
        return base.updateChild(key, set(base.getImmediateChild(key), keys.subList(1, keys.size()), node));
    }

    // Drops what was written at the path; a node stored above it stays.
    public void forget(StoreKey path) {
        ValueHolder level = levelAt(path);
        if (level != null) {
            level.value = null;
            level.map.clear();
        }
    }

    // The level written at the path, or null when nothing was.
    private ValueHolder levelAt(StoreKey path) {
        ValueHolder level = tree;
        for (int i = 0; level != null && i < path.keys.size(); i++) {
            level = level.map.get(path.keys.get(i));
        }
        return level;
    }

    public NodeSnapshot completeNodeAt(StoreKey path) {
        ValueHolder level = tree;
        for (int i = 0; level != null; i++) {
            if (level.value != null) {
                return ((NodeSnapshot) level.value).getChild(new StoreKey(path.keys.subList(i, path.keys.size())));
            }
            level = i < path.keys.size() ? level.map.get(path.keys.get(i)) : null;
        }
        return null;
    }

    // A read view of what is stored at the path.
    public NodeStore childStore(StoreKey path) {
        NodeStore child = new NodeStore();
        child.tree.value = completeNodeAt(path);
        ValueHolder level = child.tree.value == null ? levelAt(path) : null;
        return level == null ? child : new NodeStore(level);
    }

    public NodeSnapshot apply(NodeSnapshot base) {
        return apply(tree, base);
    }

    private static NodeSnapshot apply(ValueHolder level, NodeSnapshot base) {
        if (level.value != null) {
            return (NodeSnapshot) level.value;
        }
        for (Map.Entry<NodeKey, ValueHolder> e : level.map.entrySet()) {
            base = base.updateChild(e.getKey(), apply(e.getValue(), base.getImmediateChild(e.getKey())));
        }
        return base;
    }
}
