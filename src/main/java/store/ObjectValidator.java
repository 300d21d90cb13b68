/*
 * Walks maps and collections depth-first, throwing IllegalArgumentException at the first map key
 * that is not a String or fails PathChecks.checkKey; values other than maps and collections, null
 * included, pass unchecked.
 */
package store;

import java.util.Collection;
import java.util.Map;

import node.NodeKey;
import storeutil.PathChecks;

// Checks a raw value before conversion: every map key must be a valid key.
public class ObjectValidator {
    private final StoreKey path;

    public ObjectValidator(StoreKey path) {
        this.path = path;
    }

    public void validate(Object value) {
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (!(e.getKey() instanceof String)) {
                    throw new IllegalArgumentException("Non-string key at " + path);
                }
                PathChecks.checkKey((String) e.getKey());
                // The child path grows by this key; for example, key b under /a gives /a/b.
                new ObjectValidator(path.child(new NodeKey((String) e.getKey()))).validate(e.getValue());
            }
        } else if (value instanceof Collection) {
            for (Object item : (Collection<?>) value) {
                validate(item);
            }
        }
    }
}
