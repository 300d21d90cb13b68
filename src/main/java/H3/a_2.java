package H3;

import f3.MeasurementPrefs;

/** A flag value (never negative) kept with its prefs. */
public class a_2 {
    public final MeasurementPrefs a;
    public final long b;

    public a_2(MeasurementPrefs prefs, long value) {
        a = prefs;
        b = value;
    }
}
