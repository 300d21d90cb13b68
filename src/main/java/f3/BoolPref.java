package f3;

/** A flag in the measurement prefs. */
public class BoolPref extends i0_2 {
    public BoolPref(f0_2 prefs, String key) {
        super(prefs, key);
    }

    public void a(boolean value) {
        p.C().edit().putBoolean(k, value).apply();
    }
}
