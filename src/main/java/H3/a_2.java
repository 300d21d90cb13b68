package H3;

import f3.f0_2;

/** A flag value (never negative) kept with its prefs. */
public class a_2 {
    public final f0_2 a;
    public final long b;

    public a_2(f0_2 prefs, long value) {
        a = prefs;
        b = value;
    }
}
