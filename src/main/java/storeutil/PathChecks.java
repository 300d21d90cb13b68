/*
 * Holds static checks. validatePath runs checkKey on each key of a path, and validateValue
 * recurses through map values (skipping keys) and any Iterable, throwing IllegalArgumentException
 * at the first NaN or infinite number.
 */
package storeutil;

import java.util.Map;
import java.util.regex.Pattern;

import node.NodeKey;
import store.StoreKey;

public class PathChecks {
    /**
     * matches() needs the whole key to match, so the .* on both sides let a forbidden character
     * anywhere reject the key, as in a.b.
     */
    private static final Pattern INVALID_KEY = Pattern.compile(".*[.#$\\[\\]/].*");

    public static void validatePath(StoreKey path) {
        for (NodeKey key : path.keys) {
            checkKey(key.name);
        }
    }

    // A key is not empty and holds none of . # $ [ ] /
    public static void checkKey(String key) {
        if (key.isEmpty() || INVALID_KEY.matcher(key).matches()) {
            throw new IllegalArgumentException("Invalid key: " + key);
        }
    }

    // A converted value may hold only finite numbers.
    public static void validateValue(Object value) {
        if (value instanceof Map) {
            value = ((Map<?, ?>) value).values();
        }
        if (value instanceof Iterable) {
            for (Object item : (Iterable<?>) value) {
                validateValue(item);
            }
        } else if (value instanceof Number && !Double.isFinite(((Number) value).doubleValue())) {
            throw new IllegalArgumentException("Invalid number: " + value);
        }
    }
}
