package nodes;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import node.NodeKey;
import node.NodeSnapshot;
import node.Nodes;

public class NodeFactory {
    // Builds a node from a converted value: a map gives children, a list children keyed by
    // position, null the empty node, anything else a leaf.
    public static NodeSnapshot create(Object value, NodeSnapshot priority) {
        if (value instanceof List) {
            List<?> list = (List<?>) value;
            Map<String, Object> byPosition = new LinkedHashMap<>();
            for (int i = 0; i < list.size(); i++) {
                byPosition.put(String.valueOf(i), list.get(i));
            }
            value = byPosition;
        }
        TreeMap<NodeKey, NodeSnapshot> children = new TreeMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                NodeSnapshot child = create(e.getValue(), null);
                if (!child.isEmpty()) {
                    children.put(new NodeKey(String.valueOf(e.getKey())), child);
                }
            }
            value = null;
        }
        return Nodes.of(value, children, priority);
    }
}
