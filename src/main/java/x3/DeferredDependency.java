/*
 * An empty interface; implementors are identified only by the type.
 */
package x3;

public interface DeferredDependency {
}
