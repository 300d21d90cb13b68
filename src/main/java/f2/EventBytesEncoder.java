/*
 * One method, apply_2, that turns any object into a byte array.
 */
package f2;

public interface EventBytesEncoder {
    byte[] apply_2(Object o);
}
