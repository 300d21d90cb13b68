/*
 * Adds a TaskPair factory to the hardAssert helper inherited from Checks.
 */
package storeutil;

import utilities.Checks;

public class Utilities extends Checks {
    public static TaskPair newTaskPair() {
        return new TaskPair();
    }
}
