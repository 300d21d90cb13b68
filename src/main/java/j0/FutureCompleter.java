/*
 * The Completer subtype that CompleterAttacher requires; it adds nothing of its own.
 */
package j0;

public class FutureCompleter extends futures.Completer {
}
