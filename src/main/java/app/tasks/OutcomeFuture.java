/*
 * A Future of Object results that adds no methods of its own.
 */
package app.tasks;

import java.util.concurrent.Future;

public interface OutcomeFuture extends Future<Object> {
}
