package f3;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

/** The measurement prefs: c is the file once start-up opened it; f0 says the app was opened before. */
public class f0_2 extends ScionComponent {
    public SharedPreferences c;
    public boolean f0;
    public H3.a_2 f;
    public final h0_2 T = new h0_2(this, "first_open_time");
    /** The session id, which is the session's start time. */
    public final h0_2 e0 = new h0_2(this, "session_id");
    public final i0_2 U = new i0_2(this, "app_instance_id");
    public final i0_2 j0 = new i0_2(this, "active_rollouts");
    public final i0_2 k0 = new i0_2(this, "install_referrer");
    public final i0_2 a0 = new i0_2(this, "allow_personalized_ads");
    public final BoolPref c0 = new BoolPref(this, "setup_done");
    public final BundlePref m0 = new BundlePref(this, "default_event_params");
    private final SparseArray<Long> uploads = new SparseArray<>();

    public f0_2(v0_2 scion) {
        super(scion);
    }

    public SharedPreferences C() {
        return c;
    }

    /** The app's default prefs, where TCF values are written. */
    public SharedPreferences B() {
        Context context = ((v0_2) a).a;
        return context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
    }

    public F0_2 E() {
        return new F0_2(F0_2.d(c.getString("consent_settings", null)), c.getInt("consent_source", 100));
    }

    public void A(boolean deferred) {
        c.edit().putBoolean("deferred_analytics_collection", deferred).apply();
    }

    /** The last upload time per trigger key. */
    public SparseArray<Long> D() {
        return uploads;
    }

    /** True when there is no session now: the session in e0 started 30 minutes ago or more. */
    public boolean z(long now) {
        return now - e0.a() >= 30 * 60 * 1000L;
    }
}
