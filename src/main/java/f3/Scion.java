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
    public static void checkCreated(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void b(Object component) {
        checkCreated(component);
    }

    public static void c(Object component) {
        checkCreated(component);
    }

    /** 0 when collection is enabled, otherwise why it is off. */
    public int collectionState() {
        if (Boolean.TRUE.equals(config.readBooleanMetadata("firebase_analytics_collection_deactivated"))) {
            return 1;
        }
        if (Boolean.FALSE.equals(collectionEnabled)) {
            return 3;
        }
        if (Boolean.FALSE.equals(config.readBooleanMetadata("firebase_analytics_collection_enabled"))) {
            return 4;
        }
        return prefs.sharedPrefs != null && !prefs.readStoredConsent().isGranted(ConsentType.ANALYTICS_STORAGE) ? 8 : 0;
    }

    public boolean isMeasurementEnabled() {
        return collectionState() == 0;
    }

    /** Uploading needs collection, network permissions, and the app's receiver and service. */
    public boolean isUploadPossible() {
        return isMeasurementEnabled() && utils.hasPermission("android.permission.INTERNET") && utils.hasPermission("android.permission.ACCESS_NETWORK_STATE")
                && (P2.PackageChecker.forContext(appContext).isInstantApp() || config.isPlayServicesPackage() || MeasurementUtils.isReceiverEnabled(appContext) && MeasurementUtils.isServiceEnabled(appContext));
    }

    public AppIdentity identity() {
        return appIdentity;
    }

    public MeasurementServiceClient measurementClient() {
        return serviceClient;
    }

    public UploadScheduler scheduler() {
        return uploadScheduler;
    }

    public LocalEventStore eventStore() {
        return localEventStore;
    }

    /** The app id check that follows must run on the worker. */
    public void checkOnWorkerThread() {
        worker.checkOnWorkerThread();
    }
}
