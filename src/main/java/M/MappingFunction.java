/*
 * Maps any object to an n3.MappedValue through apply.
 */
package M;

public interface MappingFunction {
    n3.MappedValue apply(Object o);
}
