package f3;

/** A string in the measurement prefs under key k; storing null removes it. */
public class StringPref {
    final MeasurementPrefs p;
    final String k;

    public StringPref(MeasurementPrefs prefs, String key) {
        p = prefs;
        k = key;
    }

    public String b() {
        return p.C().getString(k, null);
    }

    public void c(String value) {
        p.C().edit().putString(k, value).apply();
    }
}
