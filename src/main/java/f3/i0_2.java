package f3;

/** A string in the measurement prefs under key k; storing null removes it. */
public class i0_2 {
    final f0_2 p;
    final String k;

    public i0_2(f0_2 prefs, String key) {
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
