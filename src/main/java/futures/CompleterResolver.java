/*
 * Accepts a Completer and returns an object of the implementation's choosing.
 */
package futures;

public interface CompleterResolver {
    Object attachCompleter(Completer completer);
}
