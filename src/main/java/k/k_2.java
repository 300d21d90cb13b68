package k;

/** A node of a description's value list: b holds the value, c the next node. */
public final class k_2 {
    public Object b;
    public Object c;

    public k_2(int kind) {
    }
}
