/*
 * Implemented by EnumFactory, which builds a collection, and ErrorAdapter, which throws.
 */
package instances;

public interface InstanceFactory {
    Object d();
}
