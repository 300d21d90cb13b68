/*
 * A future-outcome callback in the futureutil package; declares no members of its own.
 */
package futureutil;

public interface ResultCallback extends app.tasks.FutureOutcomeCallback {
}
