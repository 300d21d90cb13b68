package futureutil;

import futures.Completer;

// A future over a list of futures; it takes one completer.
public class FutureList {
    public Completer completer;
}
