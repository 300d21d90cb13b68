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
    public void H(StorageConsent consent, boolean apply) {
        SharedPreferences prefs = t().C();
        prefs.edit().putString("consent_settings", consent.statuses.toString()).putInt("consent_source", consent.consentSource).apply();
        if (apply) {
            G(consent);
        }
    }

    public void G(StorageConsent consent) {
        effectiveConsent = consent;
        zzj().verbose.b("Consent in effect", consent.statuses);
    }

    /** DMA settings take the same precedence check and service call as the app's own (type 19). */
    public void F(DmaConsentSettings settings, boolean unused) {
        new TaskRunnable(19, this, settings, false).run();
    }

    public void O(String origin, String name, Object value, boolean unused, long time) {
        userProperties.put(name, new UserProperty(time, value, name, origin));
    }

    /** Copies the app's TCF string into the measurement prefs when it changed. */
    public void T() {
        String tcf = t().B().getString("IABTCF_TCString", null);
        SharedPreferences prefs = t().C();
        if (!TextUtils.equals(tcf, prefs.getString("tcf_string", null))) {
            prefs.edit().putString("tcf_string", tcf).apply();
            zzj().debug.a("Tcf preferences changed");
        }
    }

    public void W(String instanceId) {
        appInstanceId = instanceId;
    }

    /** Collection is on at start-up, so it counts as switched on. */
    public void Q() {
        ((Scion) owningScion).collectionEnabled = true;
    }

    public Queue<TriggerUriRecord> P() {
        return triggers;
    }

    /** Uploads the queued triggers, recording the upload time under each key. */
    public void U() {
        for (TriggerUriRecord trigger; (trigger = triggers.poll()) != null; ) {
            t().D().put(trigger.key, System.currentTimeMillis());
        }
    }

    /** The session id is the tracker's. */
    public Q4.MeasurementComponent y() {
        return ((Scion) owningScion).activityTracker;
    }
}
