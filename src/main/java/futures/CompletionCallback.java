/*
 * A future-outcome callback in the futures package; declares no members of its own.
 */
package futures;

public interface CompletionCallback extends app.tasks.FutureOutcomeCallback {
}
