/*
 * Recursively rebuilds a value into fresh maps and lists, so nested structures are converted all
 * the way down, while scalars pass through as they are.
 */
package conversion;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Turns a value into the plain form the store keeps: Map with String keys, List, String, Number,
// Boolean or null.
public class ValueConverter {
    public static Object convert(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                // Keys become strings through String.valueOf, so a null key becomes "null", and
                // keys with the same text merge: Integer 1 followed by "1" leaves one entry
                // holding the later value.
                map.put(String.valueOf(e.getKey()), convert(e.getValue()));
            }
            return map;
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object o : (Collection<?>) value) {
                list.add(convert(o));
            }
            return list;
        }
        throw new IllegalArgumentException("Unsupported value type: " + value.getClass().getName());
    }
}
