package f3;

import android.net.Uri;
import android.os.Bundle;

/** String parameters stored as a query string ("a=1&b=2") in the measurement prefs. */
public class BundlePref extends StringPref {
    public BundlePref(MeasurementPrefs prefs, String key) {
        super(prefs, key);
    }

    /** The stored parameters, or null when none are stored. */
    public Bundle readBundle() {
        String stored = b();
        if (stored == null) {
            return null;
        }
        Uri query = Uri.parse("?" + stored);
        Bundle bundle = new Bundle();
        for (String name : query.getQueryParameterNames()) {
            bundle.putString(name, query.getQueryParameter(name));
        }
        return bundle;
    }
}
