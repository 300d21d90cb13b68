/*
 * Receives a finished transaction's error, whether it committed, and its snapshot.
 */
package F3;

public interface TransactionHandler {
    void onComplete(A3.TransactionError error, boolean committed, A3.TransactionSnapshot snapshot);
}
