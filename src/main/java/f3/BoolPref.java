package f3;

/** A flag in the measurement prefs. */
public class BoolPref extends StringPref {
    public BoolPref(MeasurementPrefs prefs, String key) {
        super(prefs, key);
    }

    public void a(boolean value) {
        measurementPrefs.C().edit().putBoolean(prefKey, value).apply();
    }
}
