/*
 * A Future of Object values that declares no further methods.
 */
package concurrency;

import java.util.concurrent.Future;

public interface ResultFuture extends Future<Object> {
}
