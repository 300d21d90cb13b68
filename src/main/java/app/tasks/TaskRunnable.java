/*
 * Runs many unrelated small jobs behind one Runnable, choosing the work from an integer type code
 * and reading two untyped slots, owner and payload, that each branch casts to the classes it
 * expects. The jobs include future callbacks, a messenger request timeout, WebSocket error
 * handling, event raising, a batched queue worker, PDF part drawing, file-picker results,
 * measurement startup, consent and session tasks, and auth token listener delivery. Any type
 * without its own case, including 29 from the executor constructor, drains a SequentialExecutor
 * queue through drainQueue. The queue worker and drainQueue reuse payload to hold the task
 * currently running, and toString reads it to report the worker's state. A caller that pairs a
 * type with objects of the wrong classes gets a ClassCastException when the task runs.
 */
package app.tasks;

import app.camera.CameraDispatcher;

import A3.DefaultEventParamsSender;
import A3.PayloadSinkHolder;

import D2.MessengerRequestTracker;
import D2.PendingMessengerRequest;
import D2.MessengerRequestException;

import D3.WebSocketConnection;

import H.CapturePipeline;

import I5.UncaughtExceptionReporter;

import K3.RaisableEvent;

import N5.WorkerTaskQueue;

import O3.WebSocketException;

import P5.QueueWorkerDispatcher;

import W1.PdfView;

import X.MeasurementClientLookup;

import android.app.Application;
import android.app.Service;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.os.RemoteException;
import android.os.SystemClock;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.common.internal.I_2;
import com.google.android.gms.internal.measurement.zzbz;
import com.google.android.gms.internal.measurement.zzdq;
import com.google.android.gms.internal.measurement.zzdz;
import com.google.android.gms.internal.measurement.zzgf;
import com.google.android.gms.internal.measurement.zzoy;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzig;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.w_2;

import f3.TriggerUriRecord;
import f3.ConsentType;
import f3.StorageConsent;
import f3.ConsentStatus;
import f3.ResourcePackageResolver;
import f3.EventInterceptor;
import f3.RemoteMeasurementService;
import f3.MeasurementInitConfig;
import f3.ConsentManager;
import f3.MeasurementServiceStore;
import f3.AppIdentity;
import f3.ToStringHelper;
import f3.TcfPreferenceListener;
import f3.MeasurementAppInfo;
import f3.LocalEventStore;
import f3.DelayedConsentTask;
import f3.UserProperty;
import f3.MeasurementLog;
import f3.MeasurementUtils;
import f3.LogChannel;
import f3.LoggedAppId;
import f3.UploadScheduler;
import f3.MeasurementPrefs;
import f3.LongPref;
import f3.MeasurementServiceClient;
import f3.MeasurementConfig;
import f3.StringPref;
import f3.DmaConsentTask;
import f3.InstallReferrerConnection;
import f3.InstallReferrerFetcher;
import f3.LegacyDmaConsentTask;
import f3.MeasurementWorker;
import f3.MeasurementServiceConnection;
import f3.DmaConsentSettings;
import f3.TriggerFetchTask;
import f3.Scion;
import f3.JobFinishedCallback;
import f3.PreInitComponent;
import f3.ActivityTracker;
import f3.MeasurementEvent;
import f3.MeasurementFlags;

import io.flutter.plugins.firebase.auth.IdTokenChannelStreamHandler;

import java.io.EOFException;
import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

import v.BiometricAuthResult;

import z3.SequentialExecutor;

/**
 * Runnable whose work is chosen by {@link #type}.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Picks the branch in run() and in toString(). It is final, so a task's kind is fixed at
     * construction. Type 29 marks a SequentialExecutor worker, and type 0 is the only other type
     * that toString describes.
     */
    public final int type;
    /**
     * First untyped slot. Its class depends on type: a callback for type 0, a request for type 3,
     * the executor for type 29, and so on.
     */
    public Object owner;
    /**
     * Second untyped slot. It is not final because the queue worker (case 9) and drainQueue
     * overwrite it with the task they are about to run, and drainQueue sets it back to null after
     * each task.
     */
    public Object payload;


    /**
     * Leaves owner and payload null. Because both fields are public, callers can fill them in
     * after construction, and any branch that reads them needs them set before run().
     */
    public TaskRunnable(int type) {
        this.type = type;
    }

    /**
     * The parameter order here is (payload, owner), the reverse of the four-argument constructor.
     * Swapping the arguments would only show up as a ClassCastException later, inside run().
     */
    public TaskRunnable(int type, Object payload, Object owner) {
        this.type = type;
        this.payload = payload;
        this.owner = owner;
    }

    /**
     * Takes owner before payload. The boolean only tells this overload apart from the
     * three-argument one.
     */
    public TaskRunnable(int type, Object owner, Object payload, boolean isInline) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Builds a type 12 task, with the connection as owner and the referrer service as payload. The
     * third argument only selects this overload.
     */
    public TaskRunnable(InstallReferrerConnection connection, zzbz referrerService, InstallReferrerConnection sourceConnection) {
        this.type = 12;
        this.payload = referrerService;
        this.owner = connection;
    }
    /**
     * Builds the executor worker. Type 29 has no case of its own in run(), so it reaches the
     * default branch and drainQueue. payload starts as null, so toString reports the executor
     * state until a task is taken.
     */
    public TaskRunnable(SequentialExecutor executor) {
        this.type = 29;
        this.owner = executor;
    }

    /**
     * Type 3. Fails a pending request with a timeout error if it is still outstanding. The whole
     * lookup, removal and failure happen while holding the tracker's monitor, so they are atomic
     * with respect to any other code that synchronizes on the same tracker.
     */
    private void timeoutRequest() {
        final MessengerRequestTracker requestClient = (MessengerRequestTracker) payload;
        final int requestId = ((PendingMessengerRequest) owner).id;

        synchronized (requestClient) {
            // A null here means the request id is no longer pending, for example because a
            // response already removed it. In that case the timeout does nothing and nothing is
            // logged.
            PendingMessengerRequest request = requestClient.pendingRequests.get(requestId);
            if (request != null) {
                Log.w("MessengerIpcClient", "Timing out request: " + requestId);
                // The entry is removed before fail is called, so later lookups by this id find
                // nothing. unbindIfIdle then runs only on the path where a request was actually
                // timed out.
                requestClient.pendingRequests.remove(requestId);
                request.fail(new MessengerRequestException("Timed out waiting for response", null));
                requestClient.unbindIfIdle();
            }
        }
    }

    /**
     * Type 10. Applies one rendered PDF part to the view. It first sends a one-time render
     * notification, then stores the part either in the bounded thumbnail list held in partCache.d
     * or through partCache.q, and finally invalidates the view so it redraws.
     */
    private void drawFrame() {
        PdfView pdfView = ((W1.PdfPartHandler) owner).pdfView;
        a2.RenderedPdfPart part = (a2.RenderedPdfPart) payload;
        // Only the move from renderState 2 to 3 sends "onRender" with the page count. Later parts
        // see state 3 and skip the notification, so it fires once each time the state reaches 2.
        if (pdfView.renderState == 2) {
            pdfView.renderState = 3;
            CapturePipeline callbacks = pdfView.callbacks;
            int pageCount = pdfView.document.pageCount;
            j5.PdfRenderListener renderListener = (j5.PdfRenderListener) callbacks.d;
            // The state advances to 3 even when no render listener is attached. A listener
            // attached afterwards therefore never gets this notification.
            if (renderListener != null) {
                HashMap map = new HashMap<>();
                map.put("pages", pageCount);
                renderListener.renderHost.channel.invokeMethod("onRender", map);
            }
        }
        // Thumbnails are kept in a small list under that list's own lock. Non-thumbnail parts go
        // to partCache.q instead.
        if (part.isThumbnail) {
            w_2 cache = pdfView.partCache;
            ArrayList thumbnails = (ArrayList) cache.d;
            synchronized (thumbnails) {
                // Keep at most 8 thumbnails, recycling the oldest ones.
                while (((ArrayList) cache.d).size() >= 8) {
                    ((a2.RenderedPdfPart) ((ArrayList) cache.d).remove(0)).bitmap.recycle();
                }
                // Eviction runs before the duplicate check. Example: with 8 parts cached and an
                // incoming part equal to the third one, the oldest part is recycled (leaving 7),
                // then the incoming part matches and its own bitmap is recycled, so the list ends
                // with 7 entries. With no match the part is appended.
                ArrayList parts = (ArrayList) cache.d;
                Iterator iterator = parts.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        parts.add(part);
                        break;
                    }
                    // On a duplicate, the cached copy is kept and the new bitmap is recycled right
                    // away. Callers must not use the part's bitmap after passing it in.
                    if (((a2.RenderedPdfPart) iterator.next()).equals(part)) {
                        part.bitmap.recycle();
                        break;
                    }
                }
            }
        } else {
            pdfView.partCache.q(part);
        }
        // Runs on both paths, thumbnail or not, so every delivered part triggers a redraw.
        pdfView.invalidate();
    }

    /**
     * Type 21. Called when the measurement service binding completes. Under the connection's
     * monitor it clears isConnecting. If the client has no remote service yet, it installs payload
     * as that service and then flushes the calls queued while disconnected.
     */
    private void onServiceConnected() {
        synchronized ((MeasurementServiceConnection) owner) {
            MeasurementServiceConnection connection = (MeasurementServiceConnection) owner;
            connection.isConnecting = false;
            // If the client already reports a connection, payload is ignored, and only the
            // isConnecting reset above takes effect.
            if (!connection.serviceClient.isConnected()) {
                connection.serviceClient.measurementLog().debug.log("Connected to remote service");
                MeasurementServiceClient client = connection.serviceClient;
                RemoteMeasurementService service = (RemoteMeasurementService) payload;
                // The remote service must be assigned before runQueuedCalls, so that the queued
                // calls are sent to this service.
                client.checkOnWorkerThread();
                I_2.i(service);
                client.remoteService = service;
                client.logQueuedCallCount();
                client.runQueuedCalls();
            }
        }
    }

    /**
     * Type 13. Starts up measurement for the Scion in owner, on its worker thread. It builds
     * components in a fixed order, logs startup details, checks the component count, then applies
     * consent, DMA and TCF defaults, records the first open time, handles a change of app id, and
     * schedules the trigger URI fetch. Each component's initialize step throws "Can't initialize
     * twice" if it is repeated, so running this task twice on the same Scion fails at the first
     * such check. The setupDone flag is written last.
     */
    private void initializeMeasurement() {
        Scion scion = (Scion) owner;
        MeasurementWorker worker = scion.worker;
        Scion.checkCreated(worker);
        worker.checkOnWorkerThread();
        // The pre-init component is marked initialized as soon as it is created, before any other
        // component exists.
        PreInitComponent preInitComponent = new PreInitComponent(scion);
        preInitComponent.markInitialized();
        scion.preInitComponent = preInitComponent;
        MeasurementInitConfig initConfig = (MeasurementInitConfig) payload;
        long configValue = initConfig.f;
        // This object later becomes appIdentity through scion.appIdentity. The package, installer
        // and app-id fields are filled in further down, and only its id fields and V are set here.
        AppIdentity identity = new AppIdentity(scion);
        identity.identityIdChangedAt = 0L;
        identity.identityId = null;
        identity.V = configValue;
        identity.preInitialize();
        scion.appIdentity = identity;
        LocalEventStore localStore = new LocalEventStore(scion);
        localStore.initialize();
        scion.localEventStore = localStore;
        MeasurementServiceClient remoteClient = new MeasurementServiceClient(scion);
        remoteClient.initialize();
        scion.serviceClient = remoteClient;
        MeasurementUtils utils = scion.utils;
        // Every component here sets its own flag isInitialized when done and throws on a second
        // initialize. Running this task twice on the same scion fails at the first of these checks.
        if (utils.isInitialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        utils.checkOnWorkerThread();
        // A SecureRandom supplies the random id that is stored in utils.randomId.
        Random random = new SecureRandom();
        long nextLong = random.nextLong();
        // Zero is treated as unusable and is drawn again once. If the second draw is also zero,
        // only a warning is logged and that zero is still stored.
        if (nextLong == 0L) {
            nextLong = random.nextLong();
            if (nextLong == 0L) {
                utils.measurementLog().warn.log("Utils falling back to Random for random id");
            }
        }
        // Each component increments initializedComponentCount when its initialize step finishes.
        // The count is compared with expectedComponentCount after the upload scheduler is set up.
        utils.randomId.set(nextLong);
        ((Scion) utils.owningScion).initializedComponentCount.incrementAndGet();
        utils.isInitialized = true;
        MeasurementPrefs prefs = scion.prefs;
        if (prefs.isInitialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        prefs.sharedPrefs = ((Scion) prefs.owningScion).appContext.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
        // hasBeenOpened records whether the app had been opened before this launch. The stored flag is
        // set to true only on the first launch.
        boolean opened = prefs.sharedPrefs.getBoolean("has_been_opened", false);
        // On the very first launch the stored flag is false, so hasBeenOpened is false while the
        // flag is written as true for later launches.
        prefs.hasBeenOpened = opened;
        if (!opened) {
            SharedPreferences.Editor editor = prefs.sharedPrefs.edit();
            editor.putBoolean("has_been_opened", true);
            editor.apply();
        }
        // A negative flag value is clamped to 0 before it is passed to the new H3.PrefsFlagValue.
        long max = Math.max(0L, ((Long) MeasurementFlags.d.get(null)).longValue());
        prefs.f = new H3.PrefsFlagValue(prefs, max);
        ((Scion) prefs.owningScion).initializedComponentCount.incrementAndGet();
        prefs.isInitialized = true;
        AppIdentity appIdentity = scion.appIdentity;
        if (appIdentity.isInitialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        Scion identityScion = (Scion) appIdentity.owningScion;
        Context appContext = identityScion.appContext;
        String resourcePackage = identityScion.resourcePackage;
        String packageName = appContext.getPackageName();
        Context context = identityScion.appContext;
        PackageManager packageManager = context.getPackageManager();
        // Defaults used when package lookups fail: installer "unknown", versionName "Unknown",
        // versionCode Integer.MIN_VALUE. fallbackAppId is the empty string used when google_app_id
        // cannot be read.
        String fallbackAppId = "";
        String installer = "unknown";
        String versionName = "Unknown";
        int versionCode = Integer.MIN_VALUE;
        String appName;
        // Without a PackageManager every identity field keeps its default, and instantApp is later
        // forced to 0.
        if (packageManager == null) {
            MeasurementLog logger = appIdentity.measurementLog();
            LoggedAppId appId = MeasurementLog.wrapAppId(packageName);
            logger.error.logValue("PackageManager is null, app identity information might be inaccurate. appId", appId);
            installer = "unknown";
            versionName = "Unknown";
            appName = "Unknown";
        } else {
            try {
                // If this throws IllegalArgumentException, installer keeps "unknown". The null and
                // "com.android.vending" checks below then leave it unchanged.
                installer = packageManager.getInstallerPackageName(packageName);
            } catch (IllegalArgumentException e) {
                MeasurementLog logger = appIdentity.measurementLog();
                LoggedAppId appId = MeasurementLog.wrapAppId(packageName);
                logger.error.logValue("Error retrieving app installer package name. appId", appId);
            }
            // Installer mapping: null (no installer recorded) becomes "manual_install",
            // "com.android.vending" becomes the empty string, and any other package name is kept
            // as is.
            if (installer == null) {
                installer = "manual_install";
            } else if ("com.android.vending".equals(installer)) {
                installer = "";
            }
            appName = "Unknown";
            // A NameNotFoundException leaves appName as "Unknown" and the version fields at their
            // defaults. An empty application label also gives "Unknown", while the version fields
            // are still copied.
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                if (packageInfo != null) {
                    CharSequence applicationLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo);
                    if (!TextUtils.isEmpty(applicationLabel)) {
                        appName = applicationLabel.toString();
                    } else {
                        appName = "Unknown";
                    }
                    versionName = packageInfo.versionName;
                    versionCode = packageInfo.versionCode;
                } else {
                    appName = "Unknown";
                }
            } catch (PackageManager.NameNotFoundException e) {
                MeasurementLog logger = appIdentity.measurementLog();
                LoggedAppId appId = MeasurementLog.wrapAppId(packageName);
                logger.error.logValues("Error retrieving package info. appId, appName", appId, appName);
            }
        }
        appIdentity.packageName = packageName;
        appIdentity.installer = installer;
        appIdentity.versionName = versionName;
        appIdentity.versionCode = versionCode;
        appIdentity.appName = appName;
        appIdentity.U = 0L;
        String customAppId = identityScion.customAppId;
        // A custom app id from customAppId is used only when it is non-empty and customAppIdOrigin
        // equals "am".
        int useCustomAppId = !TextUtils.isEmpty(customAppId) && "am".equals(identityScion.customAppIdOrigin) ? 1 : 0;
        // Only state 0 means enabled. States 1 to 8 just pick a log message, and any other value
        // also logs an internal error. enabled is used only to gate the verbose log after the app
        // ids are read.
        int collectionState = identityScion.collectionState();
        switch (collectionState) {
            case 0:
                appIdentity.measurementLog().verbose.log("App measurement collection enabled");
                break;
            case 1:
                appIdentity.measurementLog().info.log("App measurement deactivated via the manifest");
                break;
            case 2:
                appIdentity.measurementLog().verbose.log("App measurement deactivated via the init parameters");
                break;
            case 3:
                appIdentity.measurementLog().info.log("App measurement disabled by setAnalyticsCollectionEnabled(false)");
                break;
            case 4:
                appIdentity.measurementLog().info.log("App measurement disabled via the manifest");
                break;
            case 5:
                appIdentity.measurementLog().verbose.log("App measurement disabled via the init parameters");
                break;
            case 6:
                appIdentity.measurementLog().X.log("App measurement deactivated via resources. This method is being deprecated. Please refer to https://firebase.google.com/support/guides/disable-analytics");
                break;
            case 7:
                appIdentity.measurementLog().info.log("App measurement disabled via the global data collection setting");
                break;
            case 8:
                appIdentity.measurementLog().info.log("App measurement disabled due to denied storage consent");
                break;
            default:
                appIdentity.measurementLog().info.log("App measurement disabled");
                appIdentity.measurementLog().internalError.log("Invalid scion state in identity");
                break;
        }
        int enabled = collectionState == 0 ? 1 : 0;
        // Both ids are reset to empty strings before the resources are read. A chosen custom app
        // id goes into admobAppId, never into gmpAppId.
        appIdentity.gmpAppId = "";
        appIdentity.admobAppId = "";
        if (useCustomAppId != 0) {
            appIdentity.admobAppId = customAppId;
        }
        List safelistedEvents = null;
        try {
            I_2.i(context);
            Resources resources = context.getResources();
            // The resource is looked up in resourcePackage when that is set, and otherwise in the
            // package that ResourcePackageResolver derives from the context. An identifier of 0
            // means the resource is absent.
            int identifier = resources.getIdentifier("google_app_id", "string",
                    !TextUtils.isEmpty(resourcePackage) ? resourcePackage : ResourcePackageResolver.resolveResourcePackage(context));
            String googleAppId;
            if (identifier != 0) {
                try {
                    googleAppId = resources.getString(identifier);
                } catch (Resources.NotFoundException e) {
                    googleAppId = null;
                }
            } else {
                googleAppId = null;
            }
            // A missing or empty google_app_id leaves gmpAppId as fallbackAppId.
            appIdentity.gmpAppId = !TextUtils.isEmpty(googleAppId) ? googleAppId : fallbackAppId;
            // admob_app_id is read only when google_app_id was found. When it is, admobAppId is
            // overwritten even if the resource is missing, which also replaces any custom app id
            // set above.
            if (!TextUtils.isEmpty(googleAppId)) {
                I_2.i(context);
                Resources admobResources = context.getResources();
                int admobIdentifier = admobResources.getIdentifier("admob_app_id", "string",
                        TextUtils.isEmpty(resourcePackage) ? ResourcePackageResolver.resolveResourcePackage(context) : resourcePackage);
                String admobAppId;
                if (admobIdentifier != 0) {
                    try {
                        admobAppId = admobResources.getString(admobIdentifier);
                    } catch (Resources.NotFoundException e) {
                        admobAppId = null;
                    }
                } else {
                    admobAppId = null;
                }
                appIdentity.admobAppId = admobAppId;
            }
            if (enabled != 0) {
                appIdentity.measurementLog().verbose.logValues("App measurement enabled for app package, google app id", appIdentity.packageName,
                        TextUtils.isEmpty(appIdentity.gmpAppId) ? appIdentity.admobAppId : appIdentity.gmpAppId);
            }
        } catch (IllegalStateException e) {
            // An IllegalStateException during resource access is only logged. The ids keep
            // whatever values were assigned before it was thrown.
            MeasurementLog logger = appIdentity.measurementLog();
            LoggedAppId appId = MeasurementLog.wrapAppId(packageName);
            logger.error.logValues("Fetching Google App Id failed with exception. appId", appId, e);
        }
        // The metadata key holds a string-array resource id. If there is no metadata, no such key,
        // or no such resource, safelistedEvents stays null.
        appIdentity.safelistedEvents = null;
        MeasurementConfig config = identityScion.config;
        I_2.f("analytics.safelisted_events");
        BaseBundle metadata = config.loadMetadata();
        Integer arrayResId;
        if (metadata == null) {
            config.measurementLog().error.log("Failed to load metadata: Metadata bundle is null");
            arrayResId = null;
        } else if (metadata.containsKey("analytics.safelisted_events")) {
            arrayResId = metadata.getInt("analytics.safelisted_events");
        } else {
            arrayResId = null;
        }
        if (arrayResId != null) {
            try {
                String[] stringArray = ((Scion) config.owningScion).appContext.getResources().getStringArray(arrayResId);
                if (stringArray != null) {
                    safelistedEvents = Arrays.asList(stringArray);
                }
            } catch (Resources.NotFoundException e) {
                config.measurementLog().error.logValue("Failed to load string array from metadata: resource not found", e);
            }
        }
        // The safelist is only kept when every name in it is valid.
        safelist: {
            // Traced through the labels: a null list leaves validated and stores null. An empty
            // list logs a warning and leaves the field null. If isValidName rejects any one name,
            // the whole list is dropped rather than filtered. Only a list whose names all pass is
            // stored.
            validated: {
                if (safelistedEvents != null) {
                    if (safelistedEvents.isEmpty()) {
                        appIdentity.measurementLog().X.log("Safelisted event list is empty. Ignoring");
                        break safelist;
                    }
                    Iterator iterator = safelistedEvents.iterator();
                    String eventName;
                    do {
                        if (!iterator.hasNext()) {
                            break validated;
                        }
                        eventName = (String) iterator.next();
                    } while (appIdentity.measurementUtils().isValidName("safelisted event", eventName));
                    break safelist;
                }
            }
            appIdentity.safelistedEvents = safelistedEvents;
        }
        // Without a PackageManager, instantApp is forced to 0.
        if (packageManager != null) {
            appIdentity.instantApp = P2.InstantAppUtils.isInstantApp(context) ? 1 : 0;
        } else {
            appIdentity.instantApp = 0;
        }
        ((Scion) appIdentity.owningScion).initializedComponentCount.incrementAndGet();
        appIdentity.isInitialized = true;
        // The upload scheduler gets a pre-init step and then an inline initialize step that
        // fetches the system JobScheduler service.
        UploadScheduler uploadScheduler = new UploadScheduler(scion);
        uploadScheduler.preInitialize();
        scion.uploadScheduler = uploadScheduler;
        if (uploadScheduler.isInitialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        uploadScheduler.jobScheduler = (JobScheduler) ((Scion) uploadScheduler.owningScion).appContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        ((Scion) uploadScheduler.owningScion).initializedComponentCount.incrementAndGet();
        uploadScheduler.isInitialized = true;
        MeasurementLog log = scion.log;
        Scion.checkCreated(log);
        Long version = 114010L;
        LogChannel infoLog = log.info;
        infoLog.logValue("App measurement initialized, version", version);
        Scion.checkCreated(log);
        infoLog.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
        // The debug-mode hint is logged only when no custom app id is set. isDebugApp compares the
        // identity's package name with config.debugApp to choose between the disable and enable
        // instructions.
        String debugPackage = identity.readPackageName();
        boolean noCustomAppId = TextUtils.isEmpty(scion.customAppId);
        MeasurementConfig settings = scion.config;
        if (noCustomAppId) {
            if (utils.isDebugApp(debugPackage, settings.debugApp)) {
                Scion.checkCreated(log);
                infoLog.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
            } else {
                Scion.checkCreated(log);
                infoLog.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app " + debugPackage);
            }
        }
        Scion.checkCreated(log);
        log.debug.log("Debug-level message logging enabled");
        // A count mismatch is only logged, with the expected and actual numbers, and
        // scion.isInitialized is set either way.
        int expectedComponents = scion.expectedComponentCount;
        AtomicInteger initializedComponents = scion.initializedComponentCount;
        if (expectedComponents != initializedComponents.get()) {
            Scion.checkCreated(log);
            Integer expected = scion.expectedComponentCount;
            Integer initialized = initializedComponents.get();
            log.error.logValues("Not all components initialized", expected, initialized);
        }
        scion.isInitialized = true;
        zzdz initParams = initConfig.initParams;
        MeasurementWorker workerThread = scion.worker;
        Scion.checkCreated(workerThread);
        workerThread.checkOnWorkerThread();
        f3.FeatureFlag uploadFlag = MeasurementFlags.clientUploadEnabled;
        int clientUpload;
        // clientUpload is 1 only when the upload flag is on and the scheduler reports
        // CLIENT_UPLOAD_ELIGIBLE.
        if (settings.isFlagEnabled(null, uploadFlag) && scion.scheduler().clientUploadEligibility() == zzgf.zzo.zza.CLIENT_UPLOAD_ELIGIBLE) {
            clientUpload = 1;
        } else {
            clientUpload = 0;
        }
        // The app receiver is registered when the trigger feature is on and triggerUriSupport
        // returns 1, or when client upload is eligible. BATCHES_AVAILABLE is added only when the
        // upload flag is on.
        receiverSetup: {
            // Traced: if zzoy.zza() and the trigger flag hold and triggerUriSupport is 1, the
            // break skips the clientUpload test and the receiver is registered. Otherwise the
            // receiver is registered only when clientUpload is 1.
            triggerCheck: {
                if (zzoy.zza() && settings.isFlagEnabled(null, MeasurementFlags.triggerUrisEnabled)) {
                    Scion.b(utils);
                    utils.checkOnWorkerThread();
                    if (utils.triggerUriSupport() == 1L) {
                        break triggerCheck;
                    }
                }
                if (clientUpload == 0) {
                    break receiverSetup;
                }
            }
            Scion.b(utils);
            utils.checkOnWorkerThread();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
            Scion receiverScion = (Scion) utils.owningScion;
            if (receiverScion.config.isFlagEnabled(null, uploadFlag)) {
                filter.addAction("com.google.android.gms.measurement.BATCHES_AVAILABLE");
            }
            com.google.firebase.messaging.z_2 receiver = new com.google.firebase.messaging.z_2(receiverScion);
            n0.ReceiverRegistrarCompat.registerReceiver(receiverScion.appContext, receiver, filter, 2);
            utils.measurementLog().debug.log("Registered app receiver");
        }
        // The client-upload path also calls setUploadDelay with the value of flag clientUploadDelay.
        if (clientUpload != 0) {
            scion.scheduler().setUploadDelay((Long) MeasurementFlags.clientUploadDelay.get(null));
        }
        Scion.b(prefs);
        // The stored consent is the starting value. A manifest or init-parameter default found
        // below replaces it before applyConsent.
        StorageConsent consent = prefs.readStoredConsent();
        // A status of UNINITIALIZED stands for a manifest default that is not set. The false
        // argument is passed the same way for both storage keys.
        ConsentStatus adStorage = settings.readConsentDefault("google_analytics_default_allow_ad_storage", false);
        ConsentStatus analyticsStorage = settings.readConsentDefault("google_analytics_default_allow_analytics_storage", false);
        ConsentStatus uninitialized = ConsentStatus.UNINITIALIZED;
        ConsentType analyticsStorageType = ConsentType.ANALYTICS_STORAGE;
        ConsentManager consentManager = scion.consentManager;
        StorageConsent defaultConsent;
        manifestConsent: {
            // Manifest defaults are applied when at least one storage default is set and the stored
            // consent source lets source -10 take over. StorageConsent.takesPrecedence is the same
            // precedence test that case 19 uses to reject a lower-precedence source.
            if (adStorage == uninitialized && analyticsStorage == uninitialized
                    || !StorageConsent.takesPrecedence(-10, prefs.sharedPreferences().getInt("consent_source", 100))) {
                // Fallback trace. With a GMP app id and a stored source of 0, 10, 30 or 40, a
                // StorageConsent with source -10 is stored, and defaultConsent still ends up null.
                // Without a GMP app id, when the init parameters carry a consent bundle and source
                // 30 takes precedence, the bundle is used only if at least one status in it is not
                // UNINITIALIZED. A bundle where every status is UNINITIALIZED gives null.
                fallback: {
                    if (!TextUtils.isEmpty(scion.identity().readGmpAppId())) {
                        int consentSource = consent.consentSource;
                        if (consentSource == 0 || consentSource == 30 || consentSource == 10 || consentSource == 30
                                || consentSource == 30 || consentSource == 40) {
                            Scion.c(consentManager);
                            consentManager.storeConsent(new StorageConsent(-10), false);
                            break fallback;
                        }
                    }
                    if (TextUtils.isEmpty(scion.identity().readGmpAppId()) && initParams != null && initParams.zzg != null
                            && StorageConsent.takesPrecedence(30, prefs.sharedPreferences().getInt("consent_source", 100))) {
                        defaultConsent = StorageConsent.fromBundle(30, initParams.zzg);
                        Iterator iterator = defaultConsent.statuses.values().iterator();
                        do {
                            if (!iterator.hasNext()) {
                                break fallback;
                            }
                        } while ((ConsentStatus) iterator.next() == uninitialized);
                        break manifestConsent;
                    }
                }
                defaultConsent = null;
            } else {
                // Manifest path: both storage types are put in the map at source -10. A type whose
                // default is unset stays UNINITIALIZED in the map.
                EnumMap map = new EnumMap<>(ConsentType.class);
                map.put(ConsentType.AD_STORAGE, adStorage);
                map.put(analyticsStorageType, analyticsStorage);
                defaultConsent = new StorageConsent(map, -10);
            }
        }
        // When a default applies it is stored, and it also replaces the consent read from prefs.
        // applyConsent then receives the same consent that was just stored.
        if (defaultConsent != null) {
            Scion.c(consentManager);
            consentManager.storeConsent(defaultConsent, true);
            consent = defaultConsent;
        }
        Scion.c(consentManager);
        // applyConsent always runs, with either the stored consent or the default that replaced
        // it.
        consentManager.applyConsent(consent);
        prefs.checkOnWorkerThread();
        int dmaSource = DmaConsentSettings.parse(prefs.sharedPreferences().getString("dma_consent_settings", null)).consentSource;
        // The ad personalization default is only logged here. It is not stored on any path in this
        // method.
        ConsentStatus adPersonalization = settings.readConsentDefault("google_analytics_default_allow_ad_personalization_signals", true);
        if (adPersonalization != uninitialized) {
            Scion.checkCreated(log);
            log.verbose.logValue("Default ad personalization consent from Manifest", adPersonalization);
        }
        ConsentStatus adUserData = settings.readConsentDefault("google_analytics_default_allow_ad_user_data", true);
        Scion consentScion = (Scion) consentManager.owningScion;
        // Three-way DMA choice. A manifest ad_user_data default is stored when it is set and
        // source -10 takes precedence over the stored source. Otherwise, with a GMP app id and a
        // stored source of 0 or 30, settings with all values null at source -10 are stored.
        // Otherwise the init-parameter path below runs.
        if (adUserData != uninitialized && StorageConsent.takesPrecedence(-10, dmaSource)) {
            Scion.c(consentManager);
            EnumMap map = new EnumMap<>(ConsentType.class);
            map.put(ConsentType.AD_USER_DATA, adUserData);
            consentManager.storeDmaConsent(new DmaConsentSettings(map, -10, null, null), true);
        } else if (!TextUtils.isEmpty(scion.identity().readGmpAppId()) && (dmaSource == 0 || dmaSource == 30)) {
            Scion.c(consentManager);
            consentManager.storeDmaConsent(new DmaConsentSettings((Boolean) null, -10, (Boolean) null, (String) null), true);
        } else {
            // As with storage consent, the DMA settings from the init parameters are stored only
            // if at least one of their values is not UNINITIALIZED.
            dmaDefaults: {
                if (TextUtils.isEmpty(scion.identity().readGmpAppId()) && initParams != null && initParams.zzg != null
                        && StorageConsent.takesPrecedence(30, dmaSource)) {
                    DmaConsentSettings dmaSettings = DmaConsentSettings.fromBundle(30, initParams.zzg);
                    Iterator iterator = dmaSettings.consentValues.values().iterator();
                    do {
                        if (!iterator.hasNext()) {
                            break dmaDefaults;
                        }
                    } while ((ConsentStatus) iterator.next() == uninitialized);
                    Scion.c(consentManager);
                    consentManager.storeDmaConsent(dmaSettings, true);
                }
            }
            // allow_personalized_ads is taken from the init parameters only when there is no GMP
            // app id and nothing was stored in allowPersonalizedAds before.
            if (TextUtils.isEmpty(scion.identity().readGmpAppId()) && initParams != null && initParams.zzg != null
                    && prefs.allowPersonalizedAds.b() == null) {
                Boolean personalizedAds = DmaConsentSettings.readAllowPersonalizedAds(initParams.zzg);
                if (personalizedAds != null) {
                    Scion.c(consentManager);
                    String origin = initParams.zze;
                    String value = personalizedAds.toString();
                    consentManager.setUserProperty(origin, "allow_personalized_ads", value, false, System.currentTimeMillis());
                }
            }
        }
        // TCF handling is on when the metadata value is absent or true. Only an explicit false
        // turns it off.
        Boolean tcfEnabled = settings.readBooleanMetadata("google_analytics_tcf_data_enabled");
        if (tcfEnabled == null ? true : tcfEnabled.booleanValue()) {
            Scion.checkCreated(log);
            log.debug.log("TCF client enabled.");
            Scion.c(consentManager);
            consentManager.checkOnWorkerThread();
            consentManager.measurementLog().debug.log("Register tcfPrefChangeListener.");
            // The listener and the refresh task are created once and kept in fields.
            // SharedPreferences does not hold a strong reference to registered listeners, so a
            // listener that is not referenced elsewhere could be collected and stop receiving
            // changes.
            if (consentManager.tcfPrefChangeListener == null) {
                consentManager.tcfRefreshTask = new DelayedConsentTask(consentManager, consentScion, 2);
                TcfPreferenceListener listener = new TcfPreferenceListener();
                listener.consentManager = consentManager;
                consentManager.tcfPrefChangeListener = listener;
            }
            consentManager.measurementPrefs().defaultSharedPreferences().registerOnSharedPreferenceChangeListener(consentManager.tcfPrefChangeListener);
            Scion.c(consentManager);
            consentManager.updateTcfString();
        }
        LongPref firstOpen = prefs.firstOpenTime;
        long firstOpenTime = firstOpen.readLong();
        long startTime = scion.startTimeMillis;
        // A stored value of 0 means no first open time was recorded, so this start time is
        // persisted. Later launches leave the original value in place.
        if (firstOpenTime == 0L) {
            Scion.checkCreated(log);
            Long time = startTime;
            log.verbose.logValue("Persisting first open", time);
            firstOpen.b(startTime);
        }
        Scion.c(consentManager);
        InstallReferrerFetcher installReferrer = consentManager.installReferrerFetcher;
        // The stored install referrer string is cleared only when both checks on the referrer
        // fetcher hold.
        if (installReferrer.isPlayStoreInstalled() && installReferrer.hasStoredReferrer()) {
            MeasurementPrefs referrerPrefs = installReferrer.scion.prefs;
            Scion.b(referrerPrefs);
            referrerPrefs.installReferrer.writeString(null);
        }
        collection: {
            // When upload is not possible, this block only logs diagnostics (missing permissions,
            // receiver or service not enabled), and only if measurement is enabled. The app-id and
            // collection setup in the else branch is skipped.
            if (!scion.isUploadPossible()) {
                if (scion.isMeasurementEnabled()) {
                    Scion.b(utils);
                    if (!utils.hasPermission("android.permission.INTERNET")) {
                        Scion.checkCreated(log);
                        log.error.log("App is missing INTERNET permission");
                    }
                    if (!utils.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                        Scion.checkCreated(log);
                        log.error.log("App is missing ACCESS_NETWORK_STATE permission");
                    }
                    Context measurementContext = scion.appContext;
                    // The receiver and service checks are skipped for instant apps and when
                    // isPlayServicesPackage holds.
                    if (!P2.PackageChecker.forContext(measurementContext).isInstantApp() && !settings.isPlayServicesPackage()) {
                        if (!MeasurementUtils.isReceiverEnabled(measurementContext)) {
                            Scion.checkCreated(log);
                            log.error.log("AppMeasurementReceiver not registered/enabled");
                        }
                        if (!MeasurementUtils.isServiceEnabled(measurementContext)) {
                            Scion.checkCreated(log);
                            log.error.log("AppMeasurementService not registered/enabled");
                        }
                    }
                    Scion.checkCreated(log);
                    log.error.log("Uploading is not possible. App measurement disabled");
                }
            } else {
                boolean noGmpAppId = TextUtils.isEmpty(scion.identity().readGmpAppId());
                StringPref instancePref = prefs.appInstanceId;
                appIdCheck: {
                    // The app-id comparison is skipped only when both the GMP app id and the admob
                    // app id are empty.
                    if (noGmpAppId) {
                        AppIdentity current = scion.identity();
                        current.A();
                        if (TextUtils.isEmpty(current.admobAppId)) {
                            break appIdCheck;
                        }
                    }
                    scion.checkOnWorkerThread();
                    String gmpAppId = scion.identity().readGmpAppId();
                    prefs.checkOnWorkerThread();
                    String storedGmpAppId = prefs.sharedPreferences().getString("gmp_app_id", null);
                    AppIdentity current = scion.identity();
                    current.A();
                    String admobAppId = current.admobAppId;
                    prefs.checkOnWorkerThread();
                    // On an app id change, all measurement prefs are wiped except
                    // measurement_enabled. The local event store and the service are dropped,
                    // queued calls are cleared, the first open time is reset to this start time,
                    // and the stored instance id is cleared.
                    if (MeasurementUtils.hasAppIdChanged(gmpAppId, storedGmpAppId, admobAppId, prefs.sharedPreferences().getString("admob_app_id", null))) {
                        Scion.checkCreated(log);
                        log.info.log("Rechecking which service to use due to a GMP App Id change");
                        prefs.checkOnWorkerThread();
                        prefs.checkOnWorkerThread();
                        Boolean measurementEnabled;
                        // measurement_enabled is read before clear() removes it. The contains
                        // check keeps an absent value absent instead of writing it back as true.
                        if (prefs.sharedPreferences().contains("measurement_enabled")) {
                            measurementEnabled = prefs.sharedPreferences().getBoolean("measurement_enabled", true);
                        } else {
                            measurementEnabled = null;
                        }
                        SharedPreferences.Editor editor = prefs.sharedPreferences().edit();
                        editor.clear();
                        editor.apply();
                        if (measurementEnabled != null) {
                            prefs.checkOnWorkerThread();
                            SharedPreferences.Editor restoreEditor = prefs.sharedPreferences().edit();
                            restoreEditor.putBoolean("measurement_enabled", measurementEnabled);
                            restoreEditor.apply();
                        }
                        scion.eventStore().dropLocalStore();
                        scion.serviceClient.dropService();
                        scion.serviceClient.clearQueuedCalls();
                        firstOpen.b(startTime);
                        instancePref.writeString(null);
                    }
                    // The current ids are written on every run of this branch, so the next launch
                    // compares against them.
                    String newGmpAppId = scion.identity().readGmpAppId();
                    prefs.checkOnWorkerThread();
                    SharedPreferences.Editor editor = prefs.sharedPreferences().edit();
                    editor.putString("gmp_app_id", newGmpAppId);
                    editor.apply();
                    AppIdentity latest = scion.identity();
                    latest.A();
                    String newAdmobAppId = latest.admobAppId;
                    prefs.checkOnWorkerThread();
                    SharedPreferences.Editor admobEditor = prefs.sharedPreferences().edit();
                    admobEditor.putString("admob_app_id", newAdmobAppId);
                    admobEditor.apply();
                }
                // Without analytics storage consent, the stored instance value is cleared before
                // it is handed to cacheAppInstanceId.
                if (!prefs.readStoredConsent().isGranted(analyticsStorageType)) {
                    instancePref.writeString(null);
                }
                Scion.c(consentManager);
                // Hands the possibly cleared instance value to cacheAppInstanceId.
                consentManager.cacheAppInstanceId(instancePref.b());
                Scion.b(utils);
                // If the remote config class cannot be loaded, any stored active rollouts are
                // cleared with a warning. When the class loads, nothing changes.
                try {
                    ((Scion) utils.owningScion).appContext.getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                } catch (ClassNotFoundException e) {
                    StringPref rolloutsPref = prefs.activeRollouts;
                    if (!TextUtils.isEmpty(rolloutsPref.b())) {
                        Scion.checkCreated(log);
                        log.warn.log("Remote config removed with active feature rollouts");
                        rolloutsPref.writeString(null);
                    }
                }
                // The remaining collection setup needs at least one app id. With neither present,
                // the labeled break leaves the block.
                if (TextUtils.isEmpty(scion.identity().readGmpAppId())) {
                    AppIdentity current = scion.identity();
                    current.A();
                    if (TextUtils.isEmpty(current.admobAppId)) {
                        break collection;
                    }
                }
                boolean collectionEnabled = scion.isMeasurementEnabled();
                SharedPreferences sharedPreferences = prefs.sharedPrefs;
                // prefs.A receives the inverse of collectionEnabled only when
                // deferred_analytics_collection is not yet stored, or prefs are missing, and the
                // manifest does not mark collection as deactivated.
                if (sharedPreferences == null ? true : !sharedPreferences.contains("deferred_analytics_collection")) {
                    Boolean deactivated = settings.readBooleanMetadata("firebase_analytics_collection_deactivated");
                    if ((deactivated != null && deactivated.booleanValue() ? 1 : 0) == 0) {
                        prefs.A(!collectionEnabled);
                    }
                }
                if (collectionEnabled) {
                    Scion.c(consentManager);
                    consentManager.markCollectionEnabled();
                }
                ActivityTracker tracker = scion.activityTracker;
                Scion.c(tracker);
                tracker.timer.recordStartTime();
                // A new empty AtomicReference is passed, and this method never reads it
                // afterwards.
                scion.measurementClient().requestAppInstanceId(new AtomicReference<>());
                MeasurementServiceClient serviceClient = scion.measurementClient();
                // The stored default event params and freshly built app info are handed to
                // runOrQueue as one task.
                Bundle defaultParams = prefs.defaultEventParams.readBundle();
                serviceClient.checkOnWorkerThread();
                serviceClient.A();
                MeasurementAppInfo appInfo = serviceClient.buildAppInfo(false);
                serviceClient.runOrQueue(new DefaultEventParamsSender(serviceClient, appInfo, defaultParams, 11));
            }
        }
        // Runs only when zzoy.zza(), the trigger flag and triggerUriSupport() == 1 all hold. A
        // positive delay flag schedules a delayed fetch, and zero or below starts the fetch on a
        // new thread at once.
        if (zzoy.zza() && settings.isFlagEnabled(null, MeasurementFlags.triggerUrisEnabled)) {
            Scion.b(utils);
            utils.checkOnWorkerThread();
            if ((utils.triggerUriSupport() == 1L ? 1 : 0) != 0) {
                f3.FeatureFlag triggerDelayFlag = MeasurementFlags.triggerFetchDelaySeconds;
                if (((Integer) triggerDelayFlag.get(null)).intValue() > 0) {
                    // delay is the flag value in seconds times 1000, plus a random 0 to 4999 ms.
                    // maxDelay subtracts the time since boot and is never below 500. Example: a
                    // flag of 60 and a random 2000 give 62000. After 10000 ms of uptime the wait
                    // is 52000 and is logged. After an hour of uptime the result would be
                    // negative, so it becomes 500 and is not logged.
                    long delay = ((Integer) triggerDelayFlag.get(null)).intValue() * 1000L + new Random().nextInt(5000);
                    long maxDelay = Math.max(500L, delay - SystemClock.elapsedRealtime());
                    if (maxDelay > 500L) {
                        Scion.checkCreated(log);
                        Long delayMillis = maxDelay;
                        log.verbose.logValue("Waiting to fetch trigger URIs until some time after boot. Delay in millis", delayMillis);
                    }
                    Scion.c(consentManager);
                    consentManager.checkOnWorkerThread();
                    // The delayed fetch task is created once per consent manager and reused by
                    // later schedule calls.
                    if (consentManager.delayedTriggerFetch == null) {
                        consentManager.delayedTriggerFetch = new DelayedConsentTask(consentManager, consentScion, 0);
                    }
                    consentManager.delayedTriggerFetch.schedule(maxDelay);
                } else {
                    Scion.c(consentManager);
                    TriggerFetchTask fetchTask = new TriggerFetchTask(0);
                    fetchTask.consentManager = consentManager;
                    new Thread(fetchTask).start();
                }
            }
        }
        // Written last, so an exception anywhere above leaves setupDone unset.
        prefs.setupDone.setFlag(true);
    }

    /**
     * Each case returns or throws. Types 0 to 28 have their own cases, and every other value
     * drains a SequentialExecutor.
     */
    @Override
    public final void run() {
        switch (type) {
            // Type 0: reads the finished future's value. An ExecutionException is unwrapped to its
            // cause, and any other Throwable goes to onFailure as is. onSuccess is called outside
            // the try, so an exception thrown by it is not routed to onFailure.
            case 0: {
                FutureOutcomeCallback callback = (FutureOutcomeCallback) owner;
                OutcomeFuture future = (OutcomeFuture) payload;
                Object result;
                try {
                    result = o0.PickedFileUtils.getDoneValue(future);
                } catch (ExecutionException e) {
                    callback.onFailure(e.getCause());
                    return;
                } catch (Throwable t) {
                    callback.onFailure(t);
                    return;
                }
                callback.onSuccess(result);
                return;
            }
            // Type 1: passes the payload to the holder's payloadSink.
            case 1:
                ((PayloadSinkHolder) owner).payloadSink.o((F3.SinkPayload) payload);
                return;
            // Type 2: throws on whichever thread runs the task, with payload as the message and
            // owner as the cause. owner must be a Throwable or null.
            case 2:
                throw new RuntimeException((String) payload, (Throwable) owner);
            case 3:
                timeoutRequest();
                return;
            case 4: {
                // Type 4: an EOFException cause counts as the stream ending and is logged without
                // the exception. Any other error is logged with it. Both paths close the
                // connection.
                Throwable error = (WebSocketException) payload;
                Throwable cause = error.getCause();
                CameraDispatcher dispatcher = (CameraDispatcher) owner;
                if (cause != null && error.getCause() instanceof EOFException) {
                    ((WebSocketConnection) dispatcher.secondary).logger.logDebug(null, "WebSocket reached EOF.");
                } else {
                    ((WebSocketConnection) dispatcher.secondary).logger.logDebug(error, "WebSocket error.");
                }
                WebSocketConnection.closeConnection((WebSocketConnection) dispatcher.secondary);
                return;
            }
            // Types 5 and 6 report a transaction result: 5 passes a null error, true and the
            // snapshot in owner; 6 passes the error in owner, false and a null snapshot.
            case 5:
                ((F3.TransactionCompletion) payload).handler.onComplete(null, true, (A3.TransactionSnapshot) owner);
                return;
            case 6:
                ((F3.TransactionCompletion) payload).handler.onComplete((A3.TransactionError) owner, false, null);
                return;
            case 7:
                ((I5.TaskValueReceiver) owner).B((I5.AppliedTaskValue) payload);
                return;
            case 8: {
                // Type 8: raises the listed events in order. The debug check runs for each event,
                // so a logger switched on partway through starts logging from the next event.
                ArrayList events = (ArrayList) payload;
                for (int index = 0; index < events.size(); index++) {
                    RaisableEvent event = (RaisableEvent) events.get(index);
                    CameraDispatcher dispatcher = (CameraDispatcher) owner;
                    if (((C2.TaggedDebugLogger) dispatcher.secondary).isDebugEnabled()) {
                        String message = "Raising " + event.toString();
                        Object[] args = new Object[0];
                        ((C2.TaggedDebugLogger) dispatcher.secondary).logDebug(null, message, args);
                    }
                    event.a();
                }
                return;
            }
            case 9: {
                // Runs up to 16 queued tasks before handing the rest back to the dispatcher.
                int count = 0;
                WorkerTaskQueue queue;
                // payload holds the first task. Errors thrown by a task are reported, not
                // rethrown, so one failing task does not stop the batch. An empty queue ends the
                // worker.
                do {
                    try {
                        ((Runnable) payload).run();
                    } catch (Throwable t) {
                        UncaughtExceptionReporter.reportUncaught(t, p5.TaskFailureContext.instance);
                    }
                    queue = (WorkerTaskQueue) owner;
                    Runnable next = queue.pollTask();
                    if (next == null) {
                        return;
                    }
                    // Traced: count reaches 16 after the sixteenth task runs. At that point
                    // payload already holds the seventeenth task, not yet run, and this same
                    // runnable is handed back to the dispatcher with it.
                    payload = next;
                } while (++count < 16);
                QueueWorkerDispatcher dispatcher = queue.workerDispatcher;
                dispatcher.dispatchWorker(queue, this);
                return;
            }
            case 10:
                drawFrame();
                return;
            // Type 11: turns a picker result intent into files or a path. Multiple items come from
            // ClipData, a single item from getData, which has special handling for directories,
            // and a list from the "selectedItems" extra. A null intent, or one with none of these,
            // sends "unknown_activity" to picker.b.
            case 11: {
                a5.FilePickRequest picker = (a5.FilePickRequest) owner;
                Intent intent = (Intent) payload;
                if (intent != null) {
                    ArrayList files = new ArrayList<>();
                    if (intent.getClipData() != null) {
                        int itemCount = intent.getClipData().getItemCount();
                        for (int index = 0; index < itemCount; index++) {
                            Uri uri = intent.getClipData().getItemAt(index).getUri();
                            boolean isImage = Objects.equals(picker.fileType, "image/*");
                            Context context = picker.context;
                            if (isImage && picker.compressImages) {
                                int quality = picker.compressionQuality;
                                if (quality > 0) {
                                    uri = o0.PickedFileUtils.compressToJpeg(quality, context.getApplicationContext(), uri);
                                }
                            }
                            a5.PickedFile file = o0.PickedFileUtils.readPickedFile(context, uri, picker.withData);
                            if (file != null) {
                                files.add(file);
                                Log.d("FilePickerDelegate", "[MultiFilePick] File #" + index + " - URI: " + uri.getPath());
                            }
                        }
                        picker.c(files);
                    } else if (intent.getData() != null) {
                        Uri data = intent.getData();
                        boolean isImage = Objects.equals(picker.fileType, "image/*");
                        Context context = picker.context;
                        if (isImage && picker.compressImages) {
                            int quality = picker.compressionQuality;
                            if (quality > 0) {
                                data = o0.PickedFileUtils.compressToJpeg(quality, context.getApplicationContext(), data);
                            }
                        }
                        if (picker.fileType.equals("dir")) {
                            int sdkInt = Build.VERSION.SDK_INT;
                            // The tree URI is turned into a document URI for its root document
                            // before the path is worked out.
                            Uri uri = DocumentsContract.buildDocumentUriUsingTree(data,
                                    DocumentsContract.getTreeDocumentId(data));
                            Log.d("FilePickerDelegate", "[SingleFilePick] File URI:" + uri.toString());
                            String path = null;
                            // Below API 30, download-provider trees are mapped by hand. The id
                            // "downloads" gives the Downloads directory. Ids starting with "msd:"
                            // or "msf:" give Downloads plus the name returned by queryDisplayName.
                            // Ids starting with "raw:" give the text after the first colon. Any
                            // other id leaves path null and ends in "unknown_path".
                            if (sdkInt < Build.VERSION_CODES.R && "com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                                String documentId = DocumentsContract.getDocumentId(uri);
                                String downloadsPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                                        .getPath();
                                if (documentId.equals("downloads")) {
                                    path = downloadsPath;
                                } else if (documentId.matches("^ms[df]\\:.*")) {
                                    path = A3.LocationErrorStrings.concat3(downloadsPath, "/", o0.PickedFileUtils.queryDisplayName(context, uri));
                                } else if (documentId.startsWith("raw:")) {
                                    // split(":")[1] keeps only the text between the first and
                                    // second colon. For example "raw:/a/b" gives "/a/b", but
                                    // "raw:/a:b" gives "/a".
                                    path = documentId.split(":")[1];
                                }
                            } else {
                                // The volume id is the part of the tree document id before the
                                // first colon. For example "primary:Music" gives "primary".
                                String[] treeParts = DocumentsContract.getTreeDocumentId(uri).split(":");
                                String volumeId;
                                if (treeParts.length > 0) {
                                    volumeId = treeParts[0];
                                } else {
                                    volumeId = null;
                                }
                                // Looks up the storage volume's root path through hidden StorageManager APIs.
                                volumeLookup: {
                                    try {
                                        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
                                        Class volumeClass = Class.forName("android.os.storage.StorageVolume");
                                        Method getVolumeList = storageManager.getClass().getMethod("getVolumeList", null);
                                        Method getUuid = volumeClass.getMethod("getUuid", null);
                                        Method isPrimary = volumeClass.getMethod("isPrimary", null);
                                        Object volumes = getVolumeList.invoke(storageManager, null);
                                        if (volumes != null) {
                                            int length = Array.getLength(volumes);
                                            for (int volumeIndex = 0; volumeIndex < length; volumeIndex++) {
                                                Object volume = Array.get(volumes, volumeIndex);
                                                String uuid = (String) getUuid.invoke(volume, null);
                                                // The primary volume is matched only by the id
                                                // "primary", and any other volume by its UUID. With
                                                // no match, or any reflection exception, path stays
                                                // null.
                                                if ((Boolean) isPrimary.invoke(volume, null)
                                                        && "primary".equals(volumeId)) {
                                                    path = o0.PickedFileUtils.readVolumePath(volumeClass, volume);
                                                    break volumeLookup;
                                                }
                                                if (uuid != null && uuid.equals(volumeId)) {
                                                    path = o0.PickedFileUtils.readVolumePath(volumeClass, volume);
                                                    break volumeLookup;
                                                }
                                            }
                                            path = null;
                                        }
                                    } catch (Exception e) {
                                        path = null;
                                    }
                                }
                                // A null path becomes File.separator, so this branch always
                                // produces a path. "unknown_path" can only come from the
                                // download-provider branch above. Example: root
                                // "/storage/emulated/0" with tree id "primary:Music/" gives
                                // "/storage/emulated/0/Music".
                                if (path == null) {
                                    path = File.separator;
                                } else {
                                    String separator = File.separator;
                                    if (path.endsWith(separator)) {
                                        path = path.substring(0, path.length() - 1);
                                    }
                                    String[] documentParts = DocumentsContract.getTreeDocumentId(uri).split(":");
                                    String relativePath;
                                    // A tree id with nothing after the colon, such as "primary:",
                                    // splits into one part. The relative path then falls back to
                                    // the separator, is trimmed to empty, and the volume root is
                                    // returned.
                                    if (documentParts.length < 2 || (relativePath = documentParts[1]) == null) {
                                        relativePath = separator;
                                    }
                                    if (relativePath.endsWith(separator)) {
                                        relativePath = relativePath.substring(0, relativePath.length() - 1);
                                    }
                                    if (relativePath.length() > 0) {
                                        if (relativePath.startsWith(separator)) {
                                            path = A3.LocationErrorStrings.concat(path, relativePath);
                                        } else {
                                            path = A3.LocationErrorStrings.concat3(path, separator, relativePath);
                                        }
                                    }
                                }
                            }
                            if (path != null) {
                                picker.c(path);
                            } else {
                                picker.b("unknown_path", "Failed to retrieve directory path.");
                            }
                        } else {
                            // A single file that fails to read leaves the list empty, and picker.b
                            // gets "unknown_path".
                            a5.PickedFile file = o0.PickedFileUtils.readPickedFile(context, data, picker.withData);
                            if (file != null) {
                                files.add(file);
                            }
                            if (!files.isEmpty()) {
                                Log.d("FilePickerDelegate", "File path:" + files.toString());
                                picker.c(files);
                            } else {
                                picker.b("unknown_path", "Failed to retrieve path.");
                            }
                        }
                    } else if (intent.getExtras() != null) {
                        Bundle extras = intent.getExtras();
                        if (extras.keySet().contains("selectedItems")) {
                            ArrayList selectedItems;
                            // From API 33 the list is read through A0.SelectedItemsReader.readSelectedItems.
                            // Below that, the older getParcelableArrayList call is used.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                selectedItems = A0.SelectedItemsReader.readSelectedItems(extras);
                            } else {
                                selectedItems = extras.getParcelableArrayList("selectedItems");
                            }
                            // Only Uri entries are read, but index counts every entry, so the
                            // logged numbers match positions in the extra. A missing list still
                            // sends an empty list to picker.c.
                            if (selectedItems != null) {
                                int index = 0;
                                for (Parcelable parcelable : (ArrayList<Parcelable>) selectedItems) {
                                    if (parcelable instanceof Uri) {
                                        Uri uri = (Uri) parcelable;
                                        boolean withData = picker.withData;
                                        a5.PickedFile file = o0.PickedFileUtils.readPickedFile(picker.context, uri, withData);
                                        if (file != null) {
                                            files.add(file);
                                            Log.d("FilePickerDelegate", "[MultiFilePick] File #" + index + " - URI: " + uri.getPath());
                                        }
                                    }
                                    index++;
                                }
                            }
                            picker.c(files);
                        } else {
                            picker.b("unknown_path", "Failed to retrieve path from bundle.");
                        }
                    } else {
                        picker.b("unknown_activity", "Unknown activity error, please fill an issue.");
                    }
                } else {
                    picker.b("unknown_activity", "Unknown activity error, please fill an issue.");
                }
                return;
            }
            // Type 12: on the measurement worker thread, asks the referrer service with a bundle
            // holding the connection's package name. A null response or an exception is only
            // logged.
            case 12: {
                InstallReferrerConnection connection = (InstallReferrerConnection) owner;
                InstallReferrerFetcher referrer = connection.fetcher;
                Scion scion = referrer.scion;
                MeasurementWorker worker = scion.worker;
                Scion.checkCreated(worker);
                worker.checkOnWorkerThread();
                zzbz referrerService = (zzbz) payload;
                MeasurementLog log = scion.log;
                Bundle bundle = new Bundle();
                bundle.putString("package_name", connection.packageName);
                try {
                    if (referrerService.zza(bundle) == null) {
                        Scion.checkCreated(log);
                        log.error.log("Install Referrer Service returned a null response");
                    }
                } catch (Exception e) {
                    Scion.checkCreated(log);
                    String message = e.getMessage();
                    log.error.logValue("Exception occurred while retrieving the Install Referrer", message);
                }
                MeasurementWorker workerAgain = referrer.scion.worker;
                Scion.checkCreated(workerAgain);
                workerAgain.checkOnWorkerThread();
                throw new IllegalStateException("Unexpected call on client side");
            }
            case 13:
                initializeMeasurement();
                return;
            // Type 14: a null value removes the conditional property and any other value stores
            // it. Both happen only when storage has an app record for the appId, and an unknown
            // appId is ignored.
            case 14: {
                zzig service = (zzig) owner;
                service.a.checkOnWorkerThread();
                f3.ConditionalUserProperty conditionalProperty = (f3.ConditionalUserProperty) payload;
                Object value = conditionalProperty.userProperty.readValue();
                MeasurementServiceStore storage = service.a;
                if (value == null) {
                    String appId = conditionalProperty.appId;
                    I_2.i(appId);
                    MeasurementAppInfo app = storage.findApp(appId);
                    if (app != null) {
                        storage.removeConditionalProperty(conditionalProperty, app);
                    }
                } else {
                    String appId = conditionalProperty.appId;
                    I_2.i(appId);
                    MeasurementAppInfo app = storage.findApp(appId);
                    if (app != null) {
                        storage.storeConditionalProperty(conditionalProperty, app);
                    }
                }
                return;
            }
            // Type 15: owner holds the new identity id and payload the consent manager whose scion
            // owns the identity.
            case 15: {
                Q4.MeasurementComponent component = (ConsentManager) payload;
                AppIdentity identity = ((Scion) component.owningScion).identity();
                String current = identity.identityId;
                String value = (String) owner;
                // recordIdentityIdChange runs only when a previous value existed and differs.
                // Setting the value for the first time, from null, does not trigger it.
                boolean changed = current != null && !current.equals(value);
                identity.identityId = value;
                if (changed) {
                    ((Scion) component.owningScion).identity().recordIdentityIdChange();
                }
                return;
            }
            case 16: {
                ConsentManager consentManager = (ConsentManager) payload;
                consentManager.checkOnWorkerThread();
                // Below API 30 the triggers are ignored. Otherwise a trigger is queued only when
                // no upload is recorded for its key, or the recorded value is older than its timestamp.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    SparseArray lastUploads = consentManager.measurementPrefs().lastUploadTimes();
                    // Example: with recorded uploads {5: 1000}, a trigger with key 5 and timestamp
                    // 900 is skipped, one with timestamp 1200 is queued, and one with key 7 is
                    // queued. uploadQueuedTriggers runs whether or not anything was added.
                    for (TriggerUriRecord trigger : (List<TriggerUriRecord>) owner) {
                        if (!lastUploads.contains(trigger.key) || (Long) lastUploads.get(trigger.key) < trigger.timestamp) {
                            consentManager.triggerQueue().add(trigger);
                        }
                    }
                    consentManager.uploadQueuedTriggers();
                }
                return;
            }
            // Type 17: builds a conditional user property from the bundle's fields and sends it to
            // the measurement client. If measurement is disabled, the property is only logged as
            // not set.
            case 17: {
                ConsentManager consentManager = (ConsentManager) owner;
                consentManager.checkOnWorkerThread();
                consentManager.A();
                Bundle bundle = (Bundle) payload;
                String name = bundle.getString("name");
                String origin = bundle.getString("origin");
                I_2.f(name);
                I_2.f(origin);
                I_2.i(bundle.get("value"));
                Scion scion = (Scion) consentManager.owningScion;
                if (!scion.isMeasurementEnabled()) {
                    consentManager.measurementLog().verbose.log("Conditional property not set since app measurement is disabled");
                } else {
                    UserProperty property = new UserProperty(bundle.getLong("triggered_timestamp"), bundle.get("value"), name, origin);
                    MeasurementEvent triggeredEvent;
                    MeasurementEvent timedOutEvent;
                    MeasurementEvent expiredEvent;
                    // If any of the three createEvent calls throws IllegalArgumentException, the
                    // whole property is dropped without logging.
                    try {
                        MeasurementUtils utils = consentManager.measurementUtils();
                        bundle.getString("app_id");
                        triggeredEvent = utils.createEvent(bundle.getString("triggered_event_name"),
                                bundle.getBundle("triggered_event_params"), origin, 0L, true);
                        MeasurementUtils timedOutUtils = consentManager.measurementUtils();
                        bundle.getString("app_id");
                        timedOutEvent = timedOutUtils.createEvent(bundle.getString("timed_out_event_name"),
                                bundle.getBundle("timed_out_event_params"), origin, 0L, true);
                        MeasurementUtils expiredUtils = consentManager.measurementUtils();
                        bundle.getString("app_id");
                        expiredEvent = expiredUtils.createEvent(bundle.getString("expired_event_name"),
                                bundle.getBundle("expired_event_params"), origin, 0L, true);
                    } catch (IllegalArgumentException e) {
                        return;
                    }
                    f3.ConditionalUserProperty conditionalProperty = new f3.ConditionalUserProperty(bundle.getString("app_id"), origin, property,
                            bundle.getLong("creation_timestamp"), false, bundle.getString("trigger_event_name"),
                            timedOutEvent, bundle.getLong("trigger_timeout"), triggeredEvent,
                            bundle.getLong("time_to_live"), expiredEvent);
                    scion.measurementClient().sendConditionalProperty(conditionalProperty);
                }
                return;
            }
            case 18: {
                ConsentManager consentManager = (ConsentManager) owner;
                Q4.MeasurementComponent component = consentManager.sessionTracker();
                Long sessionId;
                // No session id is returned when analytics storage consent is denied, when
                // isSessionExpired reports true for the current time, or when the stored id is 0.
                // In these cases the receiver gets null.
                if (!component.measurementPrefs().readStoredConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    component.measurementLog().X.log("Analytics storage consent denied; will not get session id");
                    sessionId = null;
                } else {
                    MeasurementPrefs prefs = component.measurementPrefs();
                    if (!prefs.isSessionExpired(System.currentTimeMillis()) && component.measurementPrefs().sessionId.readLong() != 0L) {
                        sessionId = component.measurementPrefs().sessionId.readLong();
                    } else {
                        sessionId = null;
                    }
                }
                Scion scion = (Scion) consentManager.owningScion;
                zzdq receiver = (zzdq) payload;
                // A null session id is delivered through receiver.zza(null), and a RemoteException
                // there is logged. A non-null id goes through sendLongResult.
                if (sessionId != null) {
                    MeasurementUtils utils = scion.utils;
                    Scion.b(utils);
                    utils.sendLongResult(receiver, sessionId);
                } else {
                    try {
                        receiver.zza(null);
                    } catch (RemoteException e) {
                        MeasurementLog log = scion.log;
                        Scion.checkCreated(log);
                        log.error.logValue("getSessionId failed with exception", e);
                    }
                }
                return;
            }
            // Type 19: the proposed DMA settings replace the stored ones only when the proposed
            // source takes precedence over the stored source. Otherwise they are ignored, and only
            // the proposed source is logged.
            case 19: {
                Q4.MeasurementComponent component = (ConsentManager) owner;
                MeasurementPrefs prefs = component.measurementPrefs();
                prefs.checkOnWorkerThread();
                prefs.checkOnWorkerThread();
                DmaConsentSettings stored = DmaConsentSettings.parse(prefs.sharedPreferences().getString("dma_consent_settings", null));
                DmaConsentSettings proposed = (DmaConsentSettings) payload;
                int storedSource = stored.consentSource;
                int proposedSource = proposed.consentSource;
                if (StorageConsent.takesPrecedence(proposedSource, storedSource)) {
                    SharedPreferences.Editor editor = prefs.sharedPreferences().edit();
                    editor.putString("dma_consent_settings", proposed.serialized);
                    editor.apply();
                    component.measurementLog().verbose.logValue("Setting DMA consent(FE)", proposed);
                    Scion scion = (Scion) component.owningScion;
                    MeasurementServiceClient client = MeasurementClientLookup.getServiceClient(scion);
                    // The task DmaConsentTask is sent unless hasPlayServices() holds and the
                    // service version is below 241200. In that case LegacyDmaConsentTask with fresh
                    // app info is sent instead, and only when isServiceConnected() holds.
                    if (!client.hasPlayServices() || client.measurementUtils().playServicesVersion() >= 241200) {
                        MeasurementServiceClient currentClient = MeasurementClientLookup.getServiceClient(scion);
                        DmaConsentTask task = new DmaConsentTask(0);
                        task.serviceClient = currentClient;
                        currentClient.runOrQueue(task);
                    } else {
                        MeasurementServiceClient currentClient = MeasurementClientLookup.getServiceClient(scion);
                        if (currentClient.isServiceConnected()) {
                            MeasurementAppInfo appInfo = currentClient.buildAppInfo(false);
                            currentClient.runOrQueue(new LegacyDmaConsentTask(currentClient, appInfo, 2));
                        }
                    }
                } else {
                    MeasurementLog log = component.measurementLog();
                    Integer source = proposedSource;
                    log.info.logValue("Lower precedence consent source ignored, proposed source", source);
                }
                return;
            }
            case 20: {
                ConsentManager consentManager = ((AppMeasurementDynamiteService) owner).a.consentManager;
                Scion.c(consentManager);
                L5.EventInterceptorHolder interceptor = (L5.EventInterceptorHolder) payload;
                consentManager.checkOnWorkerThread();
                consentManager.A();
                EventInterceptor current = consentManager.eventInterceptor;
                // The "EventInterceptor already set." check runs only when the new interceptor
                // differs from the current one, and its condition is that no interceptor is
                // present. Setting the same instance again skips the check. The field is then
                // assigned.
                if (interceptor != current) {
                    I_2.k("EventInterceptor already set.", current == null);
                }
                consentManager.eventInterceptor = interceptor;
                return;
            }
            case 21:
                onServiceConnected();
                return;
            // Type 22: logs, then hands the job parameters in owner to the service held by the
            // payload, cast to JobFinishedCallback.
            case 22:
                Log.v("FA", "AppMeasurementJobService processed last Scion upload request.");
                ((JobFinishedCallback) (Service) ((com.google.firebase.messaging.y_2) payload).b).b((JobParameters) owner);
                return;
            // Type 23: answers the receiver with the collection state read from the scion.
            case 23: {
                AppMeasurementDynamiteService service = (AppMeasurementDynamiteService) owner;
                MeasurementUtils utils = service.a.utils;
                Scion.b(utils);
                Scion scion = service.a;
                // A null collectionEnabled counts as disabled.
                boolean enabled = scion.collectionEnabled != null && scion.collectionEnabled.booleanValue();
                utils.sendBooleanResult((zzdq) payload, enabled);
                return;
            }
            // Type 24: unregisters the callbacks in owner from the Application in payload.
            case 24:
                ((Application) payload).unregisterActivityLifecycleCallbacks((l0.EmptyActivityCallbacks) owner);
                return;
            case 25: {
                v.BiometricViewModel viewModel = ((v.BiometricPromptHost) owner).viewModel;
                // The object in authCallback is created lazily on first success.
                if (viewModel.authCallback == null) {
                    viewModel.authCallback = new v.BiometricAuthCallback();
                }
                viewModel.authCallback.onAuthenticationSucceeded((BiometricAuthResult) payload);
                return;
            }
            // Type 26: owner is the value handed to the consumer in payload.
            case 26:
                ((R.ValueConsumer) payload).accept(owner);
                return;
            // Type 27: notifies one token handler, with the FirebaseAuth in owner, using the
            // handler's own stored fields.
            case 27: {
                io.flutter.plugins.firebase.auth.m_2 handler = (io.flutter.plugins.firebase.auth.m_2) payload;
                HashMap event = handler.b;
                IdTokenChannelStreamHandler.a(handler.a, event, handler.c, (FirebaseAuth) owner);
                return;
            }
            case 28: {
                FirebaseAuth firebaseAuth = (FirebaseAuth) payload;
                // Each registration gets a delivery runnable on its own callback executor, so
                // those listeners are called asynchronously. The listeners in firebaseAuth.b are
                // called directly on this thread.
                for (B3.IdTokenListenerRegistration registration : firebaseAuth.c) {
                    B3.ValueDeliveryRunnable notification = new B3.ValueDeliveryRunnable(0, registration.tokenListener, (f4.AuthIdToken) owner);
                    registration.callbackExecutor.execute(notification);
                }
                for (w3.IdTokenListener listener : firebaseAuth.b) {
                    io.flutter.plugins.firebase.auth.m_2 handler = (io.flutter.plugins.firebase.auth.m_2) listener;
                    HashMap event = handler.b;
                    IdTokenChannelStreamHandler.a(handler.a, event, handler.c, firebaseAuth);
                }
                return;
            }
            // Executor worker path. RuntimeExceptions from tasks are caught inside drainQueue, so
            // only an Error reaches this catch.
            default:
                try {
                    drainQueue();
                    return;
                } catch (Error e) {
                    // Under the queue lock the state is set to 1, so the executor is not left
                    // recorded as running (4) after the worker dies. The Error is then rethrown.
                    synchronized (((SequentialExecutor) owner).taskQueue) {
                        ((SequentialExecutor) owner).state = 1;
                    }
                    throw e;
                }
        }
    }

    /**
     * Runs the executor's queued tasks one at a time on this thread. States, as named in toString,
     * are 1 IDLE, 2 QUEUING, 3 QUEUED and 4 RUNNING. All checks and updates of state and queue
     * happen under the taskQueue lock, while the tasks themselves run outside it.
     */
    public void drainQueue() {
        boolean started = false;
        boolean interrupted = false;
        try {
            while (true) {
                synchronized (((SequentialExecutor) owner).taskQueue) {
                    if (!started) {
                        SequentialExecutor executor = (SequentialExecutor) owner;
                        // On the first pass, state 4 means another worker is already draining, so
                        // this one returns without running anything. Otherwise the run is counted
                        // in workerRunCount and the state is set to 4.
                        if (executor.state == 4) {
                            return;
                        }
                        executor.workerRunCount += 1L;
                        executor.state = 4;
                        started = true;
                    }
                    // Polling and the move to IDLE happen in the same locked block. Code holding
                    // the same lock can therefore never see RUNNING with an empty queue that no
                    // worker will drain.
                    payload = ((SequentialExecutor) owner).taskQueue.poll();
                    if (payload == null) {
                        ((SequentialExecutor) owner).state = 1;
                        return;
                    }
                }
                // The interrupt flag is cleared before each task so a task does not inherit an
                // earlier interrupt. Any interrupt seen is remembered and restored when draining
                // ends.
                interrupted |= Thread.interrupted();
                try {
                    ((Runnable) payload).run();
                } catch (RuntimeException e) {
                    // A RuntimeException is logged with the task and the loop goes on to the next
                    // task.
                    SequentialExecutor.logger.log(Level.SEVERE, "Exception while executing runnable " + payload, e);
                } finally {
                    // Cleared after each task so toString reports the executor state, not a
                    // finished task.
                    payload = null;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
    /**
     * Only types 0 and 29 get a custom description, and every other type uses Object.toString.
     */
    @Override
    public String toString() {
        // Type 0 builds a one-entry description holding the callback in owner.
        if (type == 0) {
            ToStringHelper helper = new ToStringHelper(TaskRunnable.class.getSimpleName());
            k.DescriptionValueNode entry = new k.DescriptionValueNode(1);
            ((k.DescriptionValueNode) helper.tail).next = entry;
            helper.tail = entry;
            entry.value = (FutureOutcomeCallback) owner;
            return helper.toString();
        }
        if (type != 29) {
            return super.toString();
        }
        // A non-null payload means a task is running right now, so the worker shows that task
        // instead of the state.
        Runnable runnable = (Runnable) payload;
        if (runnable != null) {
            return "SequentialExecutorWorker{running=" + runnable + "}";
        }
        // The state codes match the names set in drainQueue and run(). Any other value is printed
        // as "null".
        int state = ((SequentialExecutor) owner).state;
        String stateName;
        if (state == 1) {
            stateName = "IDLE";
        } else if (state == 2) {
            stateName = "QUEUING";
        } else if (state == 3) {
            stateName = "QUEUED";
        } else if (state == 4) {
            stateName = "RUNNING";
        } else {
            stateName = "null";
        }
        return "SequentialExecutorWorker{state=" + stateName + "}";
    }


}
