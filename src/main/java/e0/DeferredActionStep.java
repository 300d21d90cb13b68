/*
 * Declares a single no-argument method, b, that returns nothing.
 */
package e0;

public interface DeferredActionStep {
    void b();
}
