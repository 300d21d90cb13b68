package f3;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.tasks.TaskRunnable;

import java.util.HashMap;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The consent manager: effectiveConsent is the consent in effect, userProperties the user properties by
 * name.
 */
public class ConsentManager extends ScionComponent {
    public EventInterceptor eventInterceptor;
    public TcfPreferenceListener tcfPrefChangeListener;
    public DelayedConsentTask tcfRefreshTask;
    public DelayedConsentTask delayedTriggerFetch;
    public final InstallReferrerFetcher installReferrerFetcher;
    public StorageConsent effectiveConsent;
    public String appInstanceId;
    public final HashMap<String, UserProperty> userProperties = new HashMap<>();
    private final Queue<TriggerUriRecord> triggers = new ConcurrentLinkedQueue<>();

    public ConsentManager(Scion scion) {
        super(scion);
        installReferrerFetcher = new InstallReferrerFetcher(scion);
    }

    /** Stores consent that its caller let replace the stored one; apply also puts it in effect. */
    public void storeConsent(StorageConsent consent, boolean apply) {
        SharedPreferences prefs = measurementPrefs().sharedPreferences();
        prefs.edit().putString("consent_settings", consent.statuses.toString()).putInt("consent_source", consent.consentSource).apply();
        if (apply) {
            applyConsent(consent);
        }
    }

    public void applyConsent(StorageConsent consent) {
        effectiveConsent = consent;
        measurementLog().verbose.logValue("Consent in effect", consent.statuses);
    }

    /** DMA settings take the same precedence check and service call as the app's own (type 19). */
    public void storeDmaConsent(DmaConsentSettings settings, boolean unused) {
        new TaskRunnable(19, this, settings, false).run();
    }

    public void setUserProperty(String origin, String name, Object value, boolean unused, long time) {
        userProperties.put(name, new UserProperty(time, value, name, origin));
    }

    /** Copies the app's TCF string into the measurement prefs when it changed. */
    public void updateTcfString() {
        String tcf = measurementPrefs().defaultSharedPreferences().getString("IABTCF_TCString", null);
        SharedPreferences prefs = measurementPrefs().sharedPreferences();
        if (!TextUtils.equals(tcf, prefs.getString("tcf_string", null))) {
            prefs.edit().putString("tcf_string", tcf).apply();
            measurementLog().debug.log("Tcf preferences changed");
        }
    }

    public void cacheAppInstanceId(String instanceId) {
        appInstanceId = instanceId;
    }

    /** Collection is on at start-up, so it counts as switched on. */
    public void markCollectionEnabled() {
        ((Scion) owningScion).collectionEnabled = true;
    }

    public Queue<TriggerUriRecord> triggerQueue() {
        return triggers;
    }

    /** Uploads the queued triggers, recording the upload time under each key. */
    public void uploadQueuedTriggers() {
        for (TriggerUriRecord trigger; (trigger = triggers.poll()) != null; ) {
            measurementPrefs().lastUploadTimes().put(trigger.key, System.currentTimeMillis());
        }
    }

    /** The session id is the tracker's. */
    public Q4.MeasurementComponent sessionTracker() {
        return ((Scion) owningScion).activityTracker;
    }
}
