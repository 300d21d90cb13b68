/*
 * Keeps each option's values in a map of priority to value and answers lookups from that map's
 * first entry.
 */
package cameraconfig;

import java.util.Collections;
import java.util.Map;

// Option values by priority; EnumMaps keep the highest priority first.
public class OptionStore implements OptionConfig {
    public static final OptionStore EMPTY = new OptionStore(Collections.emptyMap());

    public final Map<ConfigOption, Map<OptionPriority, Object>> options;

    public OptionStore(Map<ConfigOption, Map<OptionPriority, Object>> options) {
        this.options = options;
    }

    public Object getOptionValue(ConfigOption option, Object valueIfMissing) {
        Map<OptionPriority, Object> values = options.get(option);
        // An option that is present with an empty priority map throws NoSuchElementException
        // rather than returning valueIfMissing.
        return values == null ? valueIfMissing : values.values().iterator().next();
    }
}
