package F3;

/** A finished transaction's completion handler. */
public class o_2 {
    public TransactionHandler b;
}
