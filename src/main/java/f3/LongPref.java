package f3;

/** A time in the measurement prefs; 0 when none is stored. */
public class LongPref extends StringPref {
    public LongPref(MeasurementPrefs prefs, String key) {
        super(prefs, key);
    }

    public long a() {
        return p.C().getLong(k, 0L);
    }

    public void b(long value) {
        p.C().edit().putLong(k, value).apply();
    }
}
