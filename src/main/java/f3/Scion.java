package f3;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

/** The measurement scion: context a and its components; b is a custom app id, used when c is "am". */
public class Scion {
    public Context a;
    public String b;
    public String c;
    public String f0 = "";
    public MeasurementWorker W = new MeasurementWorker();
    public MeasurementLog V = new MeasurementLog();
    public MeasurementUtils Y = new MeasurementUtils(this);
    public MeasurementPrefs U = new MeasurementPrefs(this);
    public MeasurementConfig T = new MeasurementConfig(this);
    public ConsentManager c0 = new ConsentManager(this);
    public ActivityTracker X = new ActivityTracker(this);
    public PreInitComponent i0;
    public AppIdentity j0;
    public LocalEventStore g0;
    public MeasurementServiceClient h0;
    public UploadScheduler k0;
    public int s0 = 6;
    public final AtomicInteger u0 = new AtomicInteger();
    public boolean l0;
    public long v0 = System.currentTimeMillis();
    public Boolean o0;

    public Scion(Context context) {
        a = context;
        // The consent manager needs no start-up step.
        c0.b = true;
    }

    /** Fails when a component the caller needs was never created. */
    public static void e(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void b(Object component) {
        e(component);
    }

    public static void c(Object component) {
        e(component);
    }

    /** 0 when collection is enabled, otherwise why it is off. */
    public int h() {
        if (Boolean.TRUE.equals(T.D("firebase_analytics_collection_deactivated"))) {
            return 1;
        }
        if (Boolean.FALSE.equals(o0)) {
            return 3;
        }
        if (Boolean.FALSE.equals(T.D("firebase_analytics_collection_enabled"))) {
            return 4;
        }
        return U.c != null && !U.E().i(ConsentType.ANALYTICS_STORAGE) ? 8 : 0;
    }

    public boolean f() {
        return h() == 0;
    }

    /** Uploading needs collection, network permissions, and the app's receiver and service. */
    public boolean g() {
        return f() && Y.z0("android.permission.INTERNET") && Y.z0("android.permission.ACCESS_NETWORK_STATE")
                && (P2.PackageChecker.a(a).g() || T.H() || MeasurementUtils.c0(a) && MeasurementUtils.n0(a));
    }

    public AppIdentity j() {
        return j0;
    }

    public MeasurementServiceClient n() {
        return h0;
    }

    public UploadScheduler m() {
        return k0;
    }

    public LocalEventStore k() {
        return g0;
    }

    /** The app id check that follows must run on the worker. */
    public void o() {
        W.v();
    }
}
