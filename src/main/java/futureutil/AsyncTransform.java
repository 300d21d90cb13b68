/*
 * Maps an input object to a ResultFuture rather than a direct value.
 */
package futureutil;

import concurrency.ResultFuture;

public interface AsyncTransform {
    ResultFuture apply(Object input);
}
