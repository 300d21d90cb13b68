/*
 * Throws AssertionError on a false condition, even with JVM assertions disabled.
 */
package utilities;

public class Checks {
    public static void hardAssert(String message, boolean condition) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }
}
