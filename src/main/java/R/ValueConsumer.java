/*
 * Accepts one value of any type and returns nothing.
 */
package R;

public interface ValueConsumer {
    void accept(Object value);
}
