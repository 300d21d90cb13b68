/*
 * Holds one step that takes no arguments and returns nothing, invoked through b.
 */
package I;

public interface DeferredImageStep {
    void b();
}
