package A3;

/** The error a failed transaction reports. */
public class TransactionError {
}
