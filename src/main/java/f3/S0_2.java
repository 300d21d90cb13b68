package f3;

import android.content.SharedPreferences;

/** Re-reads TCF data when the app changes a TCF value. */
public class S0_2 implements SharedPreferences.OnSharedPreferenceChangeListener {
    public M0_2 a;

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if (key != null && key.startsWith("IABTCF_")) {
            a.T();
        }
    }
}
