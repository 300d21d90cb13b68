/*
 * Turns an event object into a string through its single method W.
 */
package C4;

public interface EventEncoder {
    String W(Object event);
}
