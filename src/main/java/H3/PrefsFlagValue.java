package H3;

import f3.MeasurementPrefs;

/** A flag value (never negative) kept with its prefs. */
public class PrefsFlagValue {
    public final MeasurementPrefs measurementPrefs;
    public final long flagValue;

    public PrefsFlagValue(MeasurementPrefs prefs, long value) {
        measurementPrefs = prefs;
        flagValue = value;
    }
}
