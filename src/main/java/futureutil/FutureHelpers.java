/*
 * Builds futures that are already done: immediate sets a fresh Completer's value before returning
 * its future.
 */
package futureutil;

import concurrency.ResultFuture;

import futures.Completer;

public class FutureHelpers {
    public static ResultFuture immediate(Object value) {
        Completer completer = new Completer();
        completer.complete(value);
        return completer.future;
    }
}
