package f3;

/**
 * A conditional user property: app id a, origin b, property c, created d, active e; it is set when
 * trigger event f comes within trigger timeout h (else timed-out event g), then triggered event i,
 * and after time to live j, expired event k.
 */
public class ConditionalUserProperty {
    public final String a;
    public final String b;
    public final UserProperty c;
    public final long d;
    public final boolean e;
    public final String f;
    public final MeasurementEvent g;
    public final long h;
    public final MeasurementEvent i;
    public final long j;
    public final MeasurementEvent k;

    public ConditionalUserProperty(String a, String b, UserProperty c, long d, boolean e, String f, MeasurementEvent g, long h, MeasurementEvent i, long j, MeasurementEvent k) {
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
