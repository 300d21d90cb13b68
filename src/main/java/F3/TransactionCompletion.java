package F3;

/** A finished transaction's completion handler. */
public class TransactionCompletion {
    public TransactionHandler handler;
}
