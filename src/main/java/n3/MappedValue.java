/*
 * An empty marker type with no state or behaviour.
 */
package n3;

public class MappedValue {
}
