package configmatch;

import cameraconfig.ConfigOption;

public interface OptionMatcher {
    // Returns false to stop the search.
    boolean onOption(ConfigOption option);
}
