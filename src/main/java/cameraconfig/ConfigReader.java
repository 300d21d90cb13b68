/*
 * Read access to options kept at priorities: whole-value and per-priority lookups, membership and
 * a search that stops early. ConfigDefaults answers each query from the reader's config.
 */
package cameraconfig;

import configmatch.OptionMatcher;

import java.util.Set;

public interface ConfigReader {
    /**
     * A shared constant, so identity-based lookups always meet this instance.
     */
    ConfigOption EXTRA_OPTION = new ConfigOption("extra");

    OptionConfig getConfig();

    Set<?> listOptions();

    Object retrieveOption(ConfigOption option);

    Object retrieveOption(ConfigOption option, Object valueIfMissing);

    Object retrieveOptionWithPriority(ConfigOption option, OptionPriority priority);

    Set<?> getPriorities(ConfigOption option);

    boolean containsOption(ConfigOption option);

    OptionPriority getOptionPriority(ConfigOption option);

    void findOptions(OptionMatcher matcher);
}
