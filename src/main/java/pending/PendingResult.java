/*
 * A future with an untyped result and no methods of its own.
 */
package pending;

import java.util.concurrent.Future;

public interface PendingResult extends Future<Object> {
}
