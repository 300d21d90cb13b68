/*
 * Holds one immutable trigger record: an int key and a long timestamp.
 */
package f3;

/** A trigger: key, timestamp. */
public class TriggerUriRecord {
    public final int key;
    public final long timestamp;

    public TriggerUriRecord(int c, long b) {
        this.key = c;
        this.timestamp = b;
    }
}
