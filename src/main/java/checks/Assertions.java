/*
 * Adds nothing to preconditions.StateChecks; it only gives it this name.
 */
package checks;

public class Assertions extends preconditions.StateChecks {
}
