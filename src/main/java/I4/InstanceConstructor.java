/*
 * An InstanceFactory subtype that declares no methods of its own.
 */
package I4;

public interface InstanceConstructor extends instances.InstanceFactory {
}
