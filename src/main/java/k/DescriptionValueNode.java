package k;

/** A node of a description's value list: value holds the value, next the next node. */
public final class DescriptionValueNode {
    public Object value;
    public Object next;

    public DescriptionValueNode(int kind) {
    }
}
