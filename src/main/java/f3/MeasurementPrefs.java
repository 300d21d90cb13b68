package f3;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

/**
 * The measurement prefs: sharedPrefs is the file once start-up opened it; hasBeenOpened says the app
 * was opened before.
 */
public class MeasurementPrefs extends ScionComponent {
    public SharedPreferences sharedPrefs;
    public boolean hasBeenOpened;
    public H3.PrefsFlagValue f;
    public final LongPref firstOpenTime = new LongPref(this, "first_open_time");
    /** The session id, which is the session's start time. */
    public final LongPref sessionId = new LongPref(this, "session_id");
    public final StringPref appInstanceId = new StringPref(this, "app_instance_id");
    public final StringPref activeRollouts = new StringPref(this, "active_rollouts");
    public final StringPref installReferrer = new StringPref(this, "install_referrer");
    public final StringPref allowPersonalizedAds = new StringPref(this, "allow_personalized_ads");
    public final BoolPref setupDone = new BoolPref(this, "setup_done");
    public final BundlePref defaultEventParams = new BundlePref(this, "default_event_params");
    private final SparseArray<Long> uploads = new SparseArray<>();

    public MeasurementPrefs(Scion scion) {
        super(scion);
    }

    public SharedPreferences sharedPreferences() {
        return sharedPrefs;
    }

    /** The app's default prefs, where TCF values are written. */
    public SharedPreferences defaultSharedPreferences() {
        Context context = ((Scion) owningScion).appContext;
        return context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
    }

    public StorageConsent readStoredConsent() {
        return new StorageConsent(StorageConsent.parseStatuses(sharedPrefs.getString("consent_settings", null)), sharedPrefs.getInt("consent_source", 100));
    }

    public void A(boolean deferred) {
        sharedPrefs.edit().putBoolean("deferred_analytics_collection", deferred).apply();
    }

    /** The last upload time per trigger key. */
    public SparseArray<Long> lastUploadTimes() {
        return uploads;
    }

    /** True when there is no session now: the session in sessionId started 30 minutes ago or more. */
    public boolean isSessionExpired(long now) {
        return now - sessionId.readLong() >= 30 * 60 * 1000L;
    }
}
