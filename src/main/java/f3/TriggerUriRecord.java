package f3;

/** A trigger: key c, time b. */
public class TriggerUriRecord {
    public final int c;
    public final long b;

    public TriggerUriRecord(int c, long b) {
        this.c = c;
        this.b = b;
    }
}
