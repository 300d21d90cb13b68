/*
 * Represents a database path as an ordered list of keys. concat and child copy both key lists into
 * a new list and leave the operands unchanged; equality, hashing and text all derive from that
 * list.
 */
package store;

import java.util.ArrayList;
import java.util.List;

import core.NodePath;
import node.NodeKey;

// A path in the database tree, as its keys from the root.
public class StoreKey extends NodePath {
    public final List<NodeKey> keys;

    public StoreKey(NodeKey key) {
        this(List.of(key));
    }

    StoreKey(List<NodeKey> keys) {
        this.keys = keys;
    }

    public StoreKey concat(StoreKey other) {
        List<NodeKey> all = new ArrayList<>(keys);
        all.addAll(other.keys);
        return new StoreKey(all);
    }

    public StoreKey child(NodeKey key) {
        return concat(new StoreKey(key));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StoreKey && keys.equals(((StoreKey) o).keys);
    }

    @Override
    public int hashCode() {
        return keys.hashCode();
    }

    @Override
    public String toString() {
        // Keys a then b print as /a/b, and an empty key list prints as /.
        return "/" + String.join("/", keys.stream().map(k -> k.name).toList());
    }
}
