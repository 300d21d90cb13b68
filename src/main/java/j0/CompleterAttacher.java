/*
 * Routes attachCompleter to L after a cast, so callers must pass a FutureCompleter or get
 * ClassCastException.
 */
package j0;

import futures.Completer;

public interface CompleterAttacher extends futures.CompleterResolver {
    Object L(FutureCompleter completer);

    @Override
    default Object attachCompleter(Completer completer) {
        return L((FutureCompleter) completer);
    }
}
