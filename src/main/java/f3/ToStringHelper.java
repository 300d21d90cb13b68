package f3;

import java.util.StringJoiner;

import k.DescriptionValueNode;

/** Writes "name{v1, v2}" from the value nodes linked after its head; tail is the last node. */
public class ToStringHelper {
    private final String name;
    private final DescriptionValueNode head = new DescriptionValueNode(0);
    public Object tail = head;

    public ToStringHelper(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        StringJoiner text = new StringJoiner(", ", name + "{", "}");
        for (DescriptionValueNode node = (DescriptionValueNode) head.next; node != null; node = (DescriptionValueNode) node.next) {
            text.add(String.valueOf(node.value));
        }
        return text.toString();
    }
}
