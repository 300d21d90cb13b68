package f3;

import android.content.SharedPreferences;

/** Re-reads TCF data when the app changes a TCF value. */
public class TcfPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public ConsentManager consentManager;

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if (key != null && key.startsWith("IABTCF_")) {
            consentManager.updateTcfString();
        }
    }
}
