/*
 * Tests TaskRunnable jobs chosen by an int code with Robolectric: 13 starts a measurement Scion,
 * 10 delivers rendered PDF parts to a view, and 21 installs a bound measurement service.
 * MessengerClient request timeouts and a delayed trigger upload are checked on the main looper.
 * Startup tests share the measurement prefs file between runs, so a later start sees what an
 * earlier one wrote. Manifest metadata and init params are injected before the synchronous run().
 */
package app.tasks;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import a2.RenderedPdfPart;

import com.google.android.gms.internal.measurement.zzdz;
import com.google.android.gms.tasks.Task;

import D2.MessengerRequestException;

import f3.TriggerUriRecord;
import f3.ConsentType;
import f3.ConsentStatus;
import f3.RemoteMeasurementService;
import f3.MeasurementInitConfig;
import f3.MeasurementServiceClient;
import f3.MeasurementServiceConnection;
import f3.DmaConsentSettings;
import f3.Scion;

import j5.RenderHost;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import messaging.MessengerClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableStartupTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Manifest metadata goes into the package info the startup reads. Init params travel in the
     * config's zzdz bundle. The runnable executes on the calling thread, so the Scion is ready
     * when this returns.
     */
    private Scion start(Scion scion, Bundle manifest, Bundle initParams) {
        if (manifest != null) {
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = manifest;
        }
        MeasurementInitConfig config = new MeasurementInitConfig();
        if (initParams != null) {
            config.initParams = new zzdz();
            config.initParams.zzg = initParams;
        }
        new TaskRunnable(13, scion, config, false).run();
        return scion;
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
    }

    private static RenderedPdfPart part(int page, boolean thumbnail) {
        // Each part has a fresh 1x1 bitmap, so recycling can be checked per part.
        return new RenderedPdfPart(page, new RectF(0, 0, 1, 1), Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), thumbnail);
    }

    @Test
    public void timeoutFailsAnUnansweredRequestAndUnbinds() {
        // The service handler consumes messages without replying, and the timeout is 1000 ms.
        MessengerClient client = new MessengerClient(new Messenger(new Handler(getMainLooper(), m -> true)), 1000);
        Task<Bundle> task = client.send(new Bundle());
        // Advancing the looper by exactly the timeout fires it.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(task.getException() instanceof MessengerRequestException);
        assertEquals("Timed out waiting for response", task.getException().getMessage());
        assertEquals(0, client.pendingRequests.size());
        // The timeout drops the pending request and unbinds the service.
        assertNull(client.boundService);
    }

    @Test
    public void aReplyFirstLeavesTheTimeoutNothingToDo() {
        Handler service = new Handler(getMainLooper(), m -> {
            try {
                // The reply echoes arg1 so the client can match it to its request.
                m.replyTo.send(Message.obtain(null, 0, m.arg1, 0));
            } catch (RemoteException e) {
                throw new AssertionError(e);
            }
            return true;
        });
        Task<Bundle> task = new MessengerClient(new Messenger(service), 1000).send(new Bundle());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(task.isSuccessful());
        // Idling past the timeout logs nothing, because the reply already settled the request.
        assertTrue(ShadowLog.getLogsForTag("MessengerIpcClient").isEmpty());
    }

    @Test
    public void drawFrameReportsThePageCountOnceAndCachesParts() {
        List<Object> calls = new ArrayList<>();
        W1.PdfView view = new W1.PdfView(app);
        // renderState 2 is the state in which the first part reports the page count and moves the
        // view to 3.
        view.renderState = 2;
        view.document = new W1.PageDocument(5);
        view.callbacks.d = new j5.PdfRenderListener(new RenderHost((method, args) -> calls.add(method + args)));
        new TaskRunnable(10, part(0, false), new W1.PdfPartHandler(view)).run();
        new TaskRunnable(10, part(1, false), new W1.PdfPartHandler(view)).run();
        // The second part sees state 3, so onRender fires once, with the document's 5 pages.
        assertEquals(List.of("onRender{pages=5}"), calls);
        assertEquals(3, view.renderState);
        // Both non-thumbnail parts are kept in the e cache.
        assertEquals(2, view.partCache.e.size());
    }

    @Test
    public void thumbnailCacheKeepsEightAndOneBitmapPerPart() {
        W1.PdfView view = new W1.PdfView(app);
        List<RenderedPdfPart> parts = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            parts.add(part(i, true));
            new TaskRunnable(10, parts.get(i), new W1.PdfPartHandler(view)).run();
        }
        assertTrue(parts.get(0).bitmap.isRecycled());
        // The thumbnail cache d holds 8. The ninth insert evicted part 0 and recycled its bitmap.
        assertEquals(parts.subList(1, 9), view.partCache.d);
        // A duplicate still evicts the oldest, then gives up its own bitmap.
        RenderedPdfPart again = part(5, true);
        new TaskRunnable(10, again, new W1.PdfPartHandler(view)).run();
        assertTrue(again.bitmap.isRecycled() && parts.get(1).bitmap.isRecycled());
        // The cached page-5 part keeps its bitmap.
        assertFalse(parts.get(5).bitmap.isRecycled());
        assertEquals(parts.subList(2, 9), view.partCache.d);
    }

    @Test
    public void serviceConnectionInstallsOnlyTheFirstServiceAndRunsQueuedCalls() {
        MeasurementServiceClient client = new MeasurementServiceClient(new Scion(app));
        List<Object> ran = new ArrayList<>();
        // No service is bound yet, so the call is queued.
        client.runOrQueue(() -> ran.add(client.remoteService));
        MeasurementServiceConnection connection = new MeasurementServiceConnection(client);
        RemoteMeasurementService first = (call, data, appInfo) -> null;
        for (RemoteMeasurementService service : List.of(first, (RemoteMeasurementService) (call, data, appInfo) -> null)) {
            // isConnecting is set before each run and the runnable clears it, even when a service
            // is already installed.
            connection.isConnecting = true;
            new TaskRunnable(21, connection, service, false).run();
            assertFalse(connection.isConnecting);
        }
        assertSame(first, client.remoteService);
        // The queued call ran once, after the first service was installed.
        assertEquals(List.of(first), ran);
    }

    @Test
    public void startupInitializesEachComponentOnceFromThePlatform() {
        Scion scion = start(new Scion(app), null, null);
        assertEquals(app.getPackageName(), scion.appIdentity.packageName);
        // No installer package is set, so installer reads "manual_install".
        assertEquals("manual_install", scion.appIdentity.installer);
        assertEquals(scion.expectedComponentCount, scion.initializedComponentCount.get());
        assertTrue(scion.isInitialized && scion.utils.isInitialized && scion.prefs.isInitialized && scion.appIdentity.isInitialized && scion.uploadScheduler.isInitialized && scion.serviceClient.isInitialized && scion.localEventStore.isInitialized);
        assertNotNull(scion.uploadScheduler.jobScheduler);
        // hasBeenOpened reflects prefs before this launch, while the launch writes
        // has_been_opened, first_open_time and setup_done.
        assertFalse(scion.prefs.hasBeenOpened);
        assertTrue(prefs().getBoolean("has_been_opened", false));
        assertEquals(scion.startTimeMillis, prefs().getLong("first_open_time", 0));
        assertTrue(prefs().getBoolean("setup_done", false));
        assertTrue(ShadowLog.getLogsForTag("FA").stream().anyMatch(l -> l.msg.equals("App measurement initialized, version: 114010")));
        // A second start of the same Scion fails.
        Exception e = assertThrows(IllegalStateException.class, () -> start(scion, null, null));
        assertEquals("Can't initialize twice", e.getMessage());
    }

    @Test
    public void startupWithoutPackageManagerCompletesOnDefaults() {
        // With no PackageManager, startup still finishes, falling back to "unknown" installer and
        // instantApp 0.
        Scion scion = start(new Scion(new ContextWrapper(app) {
            @Override
            public PackageManager getPackageManager() { return null; }
        }), null, null);
        assertTrue(scion.isInitialized && scion.appIdentity.isInitialized);
        assertEquals(List.of("unknown", 0), List.of(scion.appIdentity.installer, scion.appIdentity.instantApp));
    }

    @Test
    public void installStateFollowsTheInstallerAndEarlierLaunches() {
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
        start(new Scion(app), null, null);
        // The second launch reads the prefs written by the first, so hasBeenOpened is true.
        Scion second = start(new Scion(app), null, null);
        assertEquals("", second.appIdentity.installer);
        assertTrue(second.prefs.hasBeenOpened);
    }

    @Test
    public void manifestConsentOutranksStoredInitParamsButNotTheReverse() {
        // A stored consent source of 30 stands for earlier init-param consent.
        prefs().edit().putInt("consent_source", 30).apply();
        Bundle manifest = new Bundle();
        manifest.putBoolean("google_analytics_default_allow_analytics_storage", false);
        Scion scion = start(new Scion(app), manifest, null);
        // The manifest denial replaces source 30 with -10.
        assertEquals(-10, prefs().getInt("consent_source", 0));
        assertEquals(ConsentStatus.DENIED, scion.consentManager.effectiveConsent.statuses.get(ConsentType.ANALYTICS_STORAGE));
        // Denied analytics storage gives collection state 8.
        assertEquals(8, scion.collectionState());
        Bundle params = new Bundle();
        params.putString("analytics_storage", "granted");
        Scion later = start(new Scion(app), new Bundle(), params);
        // A later init-param grant does not replace the manifest's -10 source or its denial.
        assertEquals(-10, prefs().getInt("consent_source", 0));
        assertEquals(ConsentStatus.DENIED, later.consentManager.effectiveConsent.statuses.get(ConsentType.ANALYTICS_STORAGE));
    }

    @Test
    public void dmaDefaultsComeFromInitParamsUntilTheManifestSetsThem() {
        Bundle params = new Bundle();
        params.putString("ad_user_data", "granted");
        params.putString("allow_personalized_ads", "false");
        Scion scion = start(new Scion(app), null, params);
        // With only init params, the stored DMA settings record source 30.
        assertEquals(30, DmaConsentSettings.parse(prefs().getString("dma_consent_settings", null)).consentSource);
        // allow_personalized_ads is kept as a user property holding the string "false".
        assertEquals("false", scion.consentManager.userProperties.get("allow_personalized_ads").value);
        Bundle manifest = new Bundle();
        manifest.putBoolean("google_analytics_default_allow_ad_user_data", false);
        start(new Scion(app), manifest, params);
        DmaConsentSettings stored = DmaConsentSettings.parse(prefs().getString("dma_consent_settings", null));
        // A manifest ad_user_data setting then stores source -10 and a denial.
        assertEquals(-10, stored.consentSource);
        assertEquals(ConsentStatus.DENIED, stored.consentValues.get(ConsentType.AD_USER_DATA));
    }

    @Test
    public void appIdChangeClearsPrefsKeepingMeasurementEnabled() {
        // The key x shows whether unrelated prefs survive an app id change.
        prefs().edit().putString("admob_app_id", "old").putBoolean("measurement_enabled", false).putString("x", "y").apply();
        // Permissions, receiver and service are registered as the platform setup for this startup
        // path.
        shadowOf(app).grantPermissions("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE");
        String gms = "com.google.android.gms.measurement.AppMeasurement";
        shadowOf(app.getPackageManager()).addReceiverIfNotPresent(new ComponentName(app, gms + "Receiver"));
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(new ComponentName(app, gms + "Service"));
        Scion scion = new Scion(app);
        scion.customAppId = "new";
        scion.customAppIdOrigin = "am";
        start(scion, null, null);
        // The change wiped x but kept measurement_enabled=false, and stored the new id.
        assertFalse(prefs().contains("x"));
        assertFalse(prefs().getBoolean("measurement_enabled", true));
        assertEquals("new", prefs().getString("admob_app_id", null));
        // collectionEnabled is still TRUE despite the stored false.
        assertEquals(Boolean.TRUE, scion.collectionEnabled);
    }

    @Test
    public void triggerUploadWaitsForTheFlagDelayAfterBoot() {
        Scion scion = start(new Scion(app), null, null);
        scion.consentManager.triggerQueue().add(new TriggerUriRecord(7, 1L));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(9000));
        // After 9 s the queued trigger for 7 has no upload time yet. By 15 s it has one, and a
        // single TRIGGERS_AVAILABLE receiver matches.
        assertNull(scion.prefs.lastUploadTimes().get(7));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(6000));
        assertNotNull(scion.prefs.lastUploadTimes().get(7));
        assertEquals(1, shadowOf(app).getReceiversForIntent(
                new android.content.Intent("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")).size());
    }
}
