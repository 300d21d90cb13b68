/*
 * Writes log lines at one fixed Android priority under the tag FA; logValue formats them as
 * message: value, and logValues as message: first, second.
 */
package f3;

import android.util.Log;

/** One log level of MeasurementLog. */
public class LogChannel {
    private final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, "FA", message);
    }

    public void logValue(String message, Object value) {
        log(message + ": " + value);
    }

    public void logValues(String message, Object first, Object second) {
        log(message + ": " + first + ", " + second);
    }
}
