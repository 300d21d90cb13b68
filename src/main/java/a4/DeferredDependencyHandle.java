/*
 * Gives access to a deferred dependency's value through get.
 */
package a4;

public interface DeferredDependencyHandle {
    Object get();
}
