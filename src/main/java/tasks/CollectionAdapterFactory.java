/*
 * Picks the container class through the kind fixed at construction. d() returns a new empty
 * instance on every call, so callers never share one; kinds 7 to 14 each name a class, and any
 * other kind gives a LinkedHashMap.
 */
package tasks;

import com.google.gson.internal.LinkedTreeMap;

import instances.InstanceFactory;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

// Makes the default empty collection or map for an interface or abstract collection type.
public class CollectionAdapterFactory implements InstanceFactory {
    private final int kind;

    public CollectionAdapterFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object d() {
        switch (kind) {
            case 7:
                // Gson's LinkedTreeMap, which iterates in insertion order.
                return new LinkedTreeMap();
            case 8:
                return new TreeSet();
            case 9:
                return new LinkedHashSet();
            case 10:
                return new ArrayDeque();
            case 11:
                return new ArrayList();
            case 12:
                return new ConcurrentSkipListMap();
            case 13:
                return new ConcurrentHashMap();
            case 14:
                return new TreeMap();
            // Kind 3 or kind 15, for example, lands here.
            default:
                return new LinkedHashMap();
        }
    }
}
