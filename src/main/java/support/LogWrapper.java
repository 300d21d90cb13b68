/*
 * A TaggedDebugLogger built from a component name, adding nothing else.
 */
package support;

import C2.TaggedDebugLogger;

public class LogWrapper extends TaggedDebugLogger {
    public LogWrapper(String component) {
        super(component);
    }
}
