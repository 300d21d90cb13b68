/*
 * A Future of Object values that declares no methods of its own.
 */
package concurrency;

import java.util.concurrent.Future;

public interface CancelableFuture extends Future<Object> {
}
