/*
 * Maps a FailureEvent to a result object through one method, handle.
 */
package datastore;

public interface FailureHandler {
    Object handle(FailureEvent event);
}
