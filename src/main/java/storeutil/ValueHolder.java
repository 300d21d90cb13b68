package storeutil;

import java.util.TreeMap;

import node.NodeKey;

// One level of the stored tree: a complete node stored here, or stored levels below by key.
public class ValueHolder {
    public Object value;
    public final TreeMap<NodeKey, ValueHolder> map = new TreeMap<>();
    // The entries of map, as callers iterate them.
    public final Object children = map.entrySet();

    public boolean isEmpty() {
        return value == null && map.isEmpty();
    }
}
