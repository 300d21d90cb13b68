package k;

/** A node of a description's value list: b holds the value, c the next node. */
public final class DescriptionValueNode {
    public Object b;
    public Object c;

    public DescriptionValueNode(int kind) {
    }
}
