package f3;

import java.util.StringJoiner;

import k.k_2;

/** Writes "name{v1, v2}" from the value nodes linked after its head; d is the last node. */
public class ToStringHelper {
    private final String name;
    private final k_2 head = new k_2(0);
    public Object d = head;

    public ToStringHelper(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        StringJoiner text = new StringJoiner(", ", name + "{", "}");
        for (k_2 node = (k_2) head.c; node != null; node = (k_2) node.c) {
            text.add(String.valueOf(node.b));
        }
        return text.toString();
    }
}
