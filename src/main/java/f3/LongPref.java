package f3;

/** A time in the measurement prefs; 0 when none is stored. */
public class LongPref extends StringPref {
    public LongPref(MeasurementPrefs prefs, String key) {
        super(prefs, key);
    }

    public long a() {
        return measurementPrefs.C().getLong(prefKey, 0L);
    }

    public void b(long value) {
        measurementPrefs.C().edit().putLong(prefKey, value).apply();
    }
}
