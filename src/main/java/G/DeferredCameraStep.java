/*
 * Holds one step that takes no arguments and returns nothing, invoked through o.
 */
package G;

public interface DeferredCameraStep {
    void o();
}
