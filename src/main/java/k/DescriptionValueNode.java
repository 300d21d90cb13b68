package k;

/** A node of a description's value list: b holds the value, c the next node. */
public final class DescriptionValueNode {
    public Object value;
    public Object next;

    public DescriptionValueNode(int kind) {
    }
}
