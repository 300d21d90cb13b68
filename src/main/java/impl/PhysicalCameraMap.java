/*
 * Wraps a map of tags keyed by name; EMPTY is one shared instance backed by an immutable empty
 * map.
 */
package impl;

import java.util.Collections;
import java.util.Map;

// An image's tags, keyed by name.
public class PhysicalCameraMap {
    public static final PhysicalCameraMap EMPTY = new PhysicalCameraMap(Collections.emptyMap());
    public final Map tags;

    public PhysicalCameraMap(Map tags) {
        this.tags = tags;
    }
}
