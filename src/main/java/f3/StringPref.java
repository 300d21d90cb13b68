package f3;

/** A string in the measurement prefs under prefKey; storing null removes it. */
public class StringPref {
    final MeasurementPrefs measurementPrefs;
    final String prefKey;

    public StringPref(MeasurementPrefs prefs, String key) {
        measurementPrefs = prefs;
        prefKey = key;
    }

    public String b() {
        return measurementPrefs.sharedPreferences().getString(prefKey, null);
    }

    public void writeString(String value) {
        measurementPrefs.sharedPreferences().edit().putString(prefKey, value).apply();
    }
}
