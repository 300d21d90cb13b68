/*
 * Holds one action that takes no arguments and returns nothing, invoked through a.
 */
package G;

public interface DeferredCameraAction {
    void a();
}
