package f3;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The measurement scion: appContext and its components; customAppId is a custom app id, used
 * when customAppIdOrigin is "am".
 */
public class Scion {
    public Context appContext;
    public String customAppId;
    public String customAppIdOrigin;
    public String resourcePackage = "";
    public MeasurementWorker worker = new MeasurementWorker();
    public MeasurementLog log = new MeasurementLog();
    public MeasurementUtils utils = new MeasurementUtils(this);
    public MeasurementPrefs prefs = new MeasurementPrefs(this);
    public MeasurementConfig config = new MeasurementConfig(this);
    public ConsentManager consentManager = new ConsentManager(this);
    public ActivityTracker activityTracker = new ActivityTracker(this);
    public PreInitComponent preInitComponent;
    public AppIdentity appIdentity;
    public LocalEventStore localEventStore;
    public MeasurementServiceClient serviceClient;
    public UploadScheduler uploadScheduler;
    public int expectedComponentCount = 6;
    public final AtomicInteger initializedComponentCount = new AtomicInteger();
    public boolean isInitialized;
    public long startTimeMillis = System.currentTimeMillis();
    public Boolean collectionEnabled;

    public Scion(Context context) {
        appContext = context;
        // The consent manager needs no start-up step.
        consentManager.isInitialized = true;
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
        if (Boolean.TRUE.equals(config.D("firebase_analytics_collection_deactivated"))) {
            return 1;
        }
        if (Boolean.FALSE.equals(collectionEnabled)) {
            return 3;
        }
        if (Boolean.FALSE.equals(config.D("firebase_analytics_collection_enabled"))) {
            return 4;
        }
        return prefs.sharedPrefs != null && !prefs.E().i(ConsentType.ANALYTICS_STORAGE) ? 8 : 0;
    }

    public boolean f() {
        return h() == 0;
    }

    /** Uploading needs collection, network permissions, and the app's receiver and service. */
    public boolean g() {
        return f() && utils.z0("android.permission.INTERNET") && utils.z0("android.permission.ACCESS_NETWORK_STATE")
                && (P2.PackageChecker.a(appContext).g() || config.H() || MeasurementUtils.c0(appContext) && MeasurementUtils.n0(appContext));
    }

    public AppIdentity j() {
        return appIdentity;
    }

    public MeasurementServiceClient n() {
        return serviceClient;
    }

    public UploadScheduler m() {
        return uploadScheduler;
    }

    public LocalEventStore k() {
        return localEventStore;
    }

    /** The app id check that follows must run on the worker. */
    public void o() {
        worker.v();
    }
}
