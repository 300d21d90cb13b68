package f3;

/** A flag in the measurement prefs. */
public class BoolPref extends StringPref {
    public BoolPref(MeasurementPrefs prefs, String key) {
        super(prefs, key);
    }

    public void setFlag(boolean value) {
        measurementPrefs.sharedPreferences().edit().putBoolean(prefKey, value).apply();
    }
}
