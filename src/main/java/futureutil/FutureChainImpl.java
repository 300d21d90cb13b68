package futureutil;

import futures.Completer;

// A future built by chaining; it takes one completer.
public class FutureChainImpl {
    public Completer completer;
}
