package f3;

/** A time in the measurement prefs; 0 when none is stored. */
public class LongPref extends StringPref {
    public LongPref(MeasurementPrefs prefs, String key) {
        super(prefs, key);
    }

    public long readLong() {
        return measurementPrefs.sharedPreferences().getLong(prefKey, 0L);
    }

    public void b(long value) {
        measurementPrefs.sharedPreferences().edit().putLong(prefKey, value).apply();
    }
}
