package f3;

/**
 * A conditional user property: app id a, origin b, property c, created d, active e; it is set when
 * trigger event f comes within trigger timeout h (else timed-out event g), then triggered event i,
 * and after time to live j, expired event k.
 */
public class g_2 {
    public final String a;
    public final String b;
    public final W1_2 c;
    public final long d;
    public final boolean e;
    public final String f;
    public final y_2 g;
    public final long h;
    public final y_2 i;
    public final long j;
    public final y_2 k;

    public g_2(String a, String b, W1_2 c, long d, boolean e, String f, y_2 g, long h, y_2 i, long j, y_2 k) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
    }
}
