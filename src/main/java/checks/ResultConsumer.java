/*
 * Extends R.ValueConsumer without adding any methods of its own.
 */
package checks;

public interface ResultConsumer extends R.ValueConsumer {
}
