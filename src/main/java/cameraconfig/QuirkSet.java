package cameraconfig;

import java.util.Map;

// Quirks by class; a quirk absent from the map does not apply.
public class QuirkSet {
    private final Map<Class<?>, Object> quirks;

    public QuirkSet(Map<Class<?>, Object> quirks) {
        this.quirks = quirks;
    }

    public <T> T getQuirk(Class<T> type) {
        return type.cast(quirks.get(type));
    }
}
