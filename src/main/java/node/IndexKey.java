package node;

// The key order: children sort by key alone.
public class IndexKey extends Index {
    public static final Index INSTANCE = new IndexKey();

    @Override
    protected int compareNodes(NodeSnapshot a, NodeSnapshot b) {
        return 0;
    }
}
