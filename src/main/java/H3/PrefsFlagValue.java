package H3;

import f3.MeasurementPrefs;

/** A flag value (never negative) kept with its prefs. */
public class PrefsFlagValue {
    public final MeasurementPrefs a;
    public final long b;

    public PrefsFlagValue(MeasurementPrefs prefs, long value) {
        a = prefs;
        b = value;
    }
}
