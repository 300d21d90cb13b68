/*
 * Holds one step that takes no arguments and returns nothing, invoked through o.
 */
package X;

public interface DeferredRecorderStep {
    void o();
}
