package core;

import futures.CompleterResolver;
import j0.FutureCompleter;
import pending.PendingResult;

public class FutureFactory {
    // The resolver gets the completer before the future is handed out; its label is only for debugging.
    public static PendingResult getFuture(CompleterResolver resolver) {
        FutureCompleter completer = new FutureCompleter();
        resolver.attachCompleter(completer);
        return completer.future;
    }
}
