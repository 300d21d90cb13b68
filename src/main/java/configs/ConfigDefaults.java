/*
 * Implements ConfigReader's queries as static helpers that take the reader and read the
 * OptionStore behind its getConfig(), so every call needs that config to be an OptionStore or a
 * ClassCastException follows. Lookups that require the option go through values(), which throws
 * IllegalArgumentException when the option is absent. The lenient ones, retrieveOption with a
 * fallback, getPriorities and containsOption, return a default instead. Answers about an option's
 * highest priority come from the first entry of its priority map.
 */
package configs;

import cameraconfig.ConfigOption;
import cameraconfig.ConfigReader;
import cameraconfig.OptionPriority;
import cameraconfig.OptionStore;

import configmatch.OptionMatcher;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

// A ConfigReader's answers, read from its config.
public class ConfigDefaults {
    private static Map<ConfigOption, Map<OptionPriority, Object>> options(ConfigReader r) {
        return ((OptionStore) r.getConfig()).options;
    }

    /**
     * The single place that turns a missing option into an exception naming the option's id.
     */
    private static Map<OptionPriority, Object> values(ConfigReader r, ConfigOption option) {
        Map<OptionPriority, Object> values = options(r).get(option);
        if (values == null) {
            throw new IllegalArgumentException("Option does not exist: " + option.id);
        }
        return values;
    }

    public static Set<?> listOptions(ConfigReader r) {
        return Collections.unmodifiableSet(options(r).keySet());
    }

    public static Object retrieveOption(ConfigReader r, ConfigOption option) {
        return values(r, option).values().iterator().next();
    }

    public static Object retrieveOption(ConfigReader r, ConfigOption option, Object valueIfMissing) {
        return ((OptionStore) r.getConfig()).getOptionValue(option, valueIfMissing);
    }

    public static Object retrieveOptionWithPriority(ConfigReader r, ConfigOption option, OptionPriority priority) {
        Map<OptionPriority, Object> values = values(r, option);
        // Uses containsKey rather than a null check, so a value stored as null at this priority is
        // still returned.
        if (!values.containsKey(priority)) {
            throw new IllegalArgumentException("Option " + option.id + " has no value at " + priority);
        }
        return values.get(priority);
    }

    public static Set<?> getPriorities(ConfigReader r, ConfigOption option) {
        Map<OptionPriority, Object> values = options(r).get(option);
        return values == null ? Collections.emptySet() : Collections.unmodifiableSet(values.keySet());
    }

    public static boolean containsOption(ConfigReader r, ConfigOption option) {
        return options(r).containsKey(option);
    }

    public static OptionPriority getOptionPriority(ConfigReader r, ConfigOption option) {
        return values(r, option).keySet().iterator().next();
    }

    public static void findOptions(ConfigReader r, OptionMatcher matcher) {
        for (ConfigOption option : options(r).keySet()) {
            // Stops at the first false from the matcher, so later options are never visited.
            if (!matcher.onOption(option)) {
                return;
            }
        }
    }
}
