package core;

import futures.CompleterResolver;
import j0.i_2;
import pending.PendingResult;

public class FutureFactory {
    // The resolver gets the completer before the future is handed out; its label is only for debugging.
    public static PendingResult getFuture(CompleterResolver resolver) {
        i_2 completer = new i_2();
        resolver.attachCompleter(completer);
        return completer.future;
    }
}
