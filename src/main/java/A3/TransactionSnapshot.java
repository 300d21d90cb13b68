package A3;

/** The data snapshot a committed transaction reports. */
public class TransactionSnapshot {
}
