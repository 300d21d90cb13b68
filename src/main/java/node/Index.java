package node;

import java.util.Comparator;

import snapshot.SortIndex;

// An order for a node's children: by the index's own rule on the child nodes, then by key, so
// only the same child sorts as equal.
public abstract class Index extends SortIndex implements Comparator<NodeEntry> {
    protected abstract int compareNodes(NodeSnapshot a, NodeSnapshot b);

    @Override
    public int compare(NodeEntry a, NodeEntry b) {
        int order = compareNodes(a.node, b.node);
        return order != 0 ? order : a.key.compareTo(b.key);
    }
}
