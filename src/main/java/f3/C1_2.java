package f3;

/** A trigger: key c, time b. */
public class C1_2 {
    public final int c;
    public final long b;

    public C1_2(int c, long b) {
        this.c = c;
        this.b = b;
    }
}
