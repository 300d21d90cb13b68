package node;

import snapshot.ChildName;

// The name of a child in the database tree; keys sort by their text.
public class NodeKey extends ChildName implements Comparable<NodeKey> {
    public final String name;

    public NodeKey(String name) {
        this.name = name;
    }

    @Override
    public int compareTo(NodeKey other) {
        return name.compareTo(other.name);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NodeKey && name.equals(((NodeKey) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
