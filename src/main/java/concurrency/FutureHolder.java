/*
 * One method, set, that takes a value and returns a boolean.
 */
package concurrency;

public interface FutureHolder {
    boolean set(Object value);
}
