/*
 * Exercises TaskRunnable under Robolectric, where an integer type picks what the task does with
 * its owner and payload. Each test builds small fakes that append what they receive to the shared
 * list got, runs tasks through run, then asserts on got's contents and order. The instance
 * initializer wires the scion (prefs, identity, a service client whose remote service records its
 * data) and the picker's context before each test. JUnit builds a fresh instance per test, so got
 * and scion start new each time.
 */
package app.tasks;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.app.*;
import android.app.job.JobParameters;
import android.content.*;
import android.net.Uri;
import android.os.*;
import android.os.storage.*;
import android.provider.DocumentsContract;
import app.camera.CameraDispatcher;
import com.google.android.gms.internal.measurement.*;
import com.google.android.gms.measurement.internal.*;
import com.google.firebase.auth.FirebaseAuth;
import io.flutter.plugins.firebase.auth.m_2;
import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    /**
     * Holds, in call order, what the fakes receive; most assertions index into it, so an extra
     * append anywhere shifts those indexes.
     */
    private final List<Object> got = new ArrayList<>();
    private final f3.Scion scion = new f3.Scion(RuntimeEnvironment.getApplication());
    /**
     * A success is recorded as the result object and a failure as its code string only, so picker
     * tests tell them apart by type: a List for a result, a String for an error.
     */
    private final a5.FilePickRequest picker = new a5.FilePickRequest() {
        public void c(Object result) { got.add(result); }
        public void b(String code, String message) { got.add(code); }
    };

    {
        // prefs is given real SharedPreferences before AppIdentity and MeasurementServiceClient
        // are built from the scion; the picker shares the scion's app context.
        picker.context = scion.appContext;
        picker.fileType = "*/*";
        scion.prefs.sharedPrefs = scion.appContext.getSharedPreferences("p", 0);
        scion.appIdentity = new f3.AppIdentity(scion);
        scion.serviceClient = new f3.MeasurementServiceClient(scion);
        // The remote service records only its data argument, so a service call appears in got as
        // its payload.
        scion.serviceClient.remoteService = (call, data, app) -> got.add(data);
    }

    /**
     * Runs the task at once on the test thread with the last constructor argument false; tests
     * that need the task object itself, for toString or as a dispatched value, build it directly.
     */
    private static void run(int type, Object owner, Object payload) {
        new TaskRunnable(type, owner, payload, false).run();
    }

    @Test
    public void futureOutcomeReachesCallback() {
        FutureOutcomeCallback callback = new FutureOutcomeCallback() {
            public void onSuccess(Object result) { got.add(result); }
            public void onFailure(Throwable t) { got.add(t); }
        };
        j0.CompleterFuture done = new j0.CompleterFuture();
        done.complete("v");
        Exception failure = new Exception();
        // Type 0 settles the callback from the future: a completed value goes to onSuccess, a set
        // exception reaches onFailure unchanged, and a cancel reaches onFailure as a
        // core.CancellationFailure.
        run(0, callback, done);
        run(0, callback, new j0.CompleterFuture() {{ setException(failure); }});
        run(0, callback, new j0.CompleterFuture() {{ cancel(false); }});
        assertEquals(asList("v", failure), got.subList(0, 2));
        assertTrue(got.get(2) instanceof core.CancellationFailure);
        // toString wraps the owner's own toString.
        assertEquals("TaskRunnable{" + callback + "}", new TaskRunnable(0, callback, done, false).toString());
    }

    @Test
    public void valuesReachTargetsAndFailureIsRethrown() {
        A3.PayloadSinkHolder target = new A3.PayloadSinkHolder();
        target.payloadSink = got::add;
        F3.TransactionCompletion transaction = new F3.TransactionCompletion();
        transaction.handler = (error, committed, data) -> got.addAll(asList(error, committed, data));
        Object[] v = {new F3.SinkPayload(), new I5.AppliedTaskValue(), new A3.TransactionSnapshot(), new A3.TransactionError()};
        // Type 1 pushes the payload into the holder's sink, type 7 hands it to the owner as
        // receiver, and type 26 swaps roles, giving the owner "x" to the consumer payload.
        run(1, target, v[0]);
        run(7, (I5.TaskValueReceiver) got::add, v[1]);
        run(26, "x", (R.ValueConsumer) got::add);
        // Types 5 and 6 call the handler with (error, committed, data): 5 gives null, true and the
        // snapshot; 6 gives the error, false and null.
        run(5, v[2], transaction);
        run(6, v[3], transaction);
        assertEquals(asList(v[0], v[1], "x", null, true, v[2], v[3], false, null), got);
        Throwable cause = new Throwable();
        // Type 2 throws a RuntimeException whose message is the payload and whose cause is the
        // owner.
        Exception e = assertThrows(RuntimeException.class, () -> run(2, cause, "boom"));
        assertEquals(asList("boom", cause), asList(e.getMessage(), e.getCause()));
    }

    @Test
    public void socketErrorIsLoggedThenClosed() {
        // Level 3 is Log.DEBUG, so ShadowLog keeps the logger's debug entries for tag WS.
        ShadowLog.setLoggable("WS", 3);
        var out = new ByteArrayOutputStream();
        // Runnable::run does the socket's work inline, so its effects are visible when run
        // returns.
        D3.WebSocketConnection socket = new D3.WebSocketConnection(Runnable::run, new C2.TaggedDebugLogger("WS"), out);
        O3.WebSocketException error = new O3.WebSocketException(new IOException());
        // An EOF-caused WebSocketException is logged with no throwable; the IOException-caused one
        // is logged with the exception attached. The socket ends up closed, so the frame sent
        // afterwards writes nothing to out.
        run(4, new CameraDispatcher(0, null, socket), new O3.WebSocketException(new EOFException()));
        run(4, new CameraDispatcher(0, null, socket), error);
        socket.writer.sendFrame((byte) 1, new byte[1]);
        assertEquals(0, out.size());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("WS");
        assertEquals(asList(null, error), asList(logs.get(0).throwable, logs.get(1).throwable));
    }

    @Test
    public void eventsAreRaisedInOrder() {
        ShadowLog.setLoggable("WS", 3);
        K3.RaisableEvent first = () -> got.add(1);
        // Type 8 raises the events in list order, and the first log line under the logger's tag is
        // "Raising " plus the first event.
        run(8, new CameraDispatcher(0, null, new C2.TaggedDebugLogger("WS")), new ArrayList<>(asList(first, () -> got.add(2))));
        assertEquals(asList(1, 2), got);
        assertEquals("Raising " + first, ShadowLog.getLogsForTag("WS").get(0).msg);
    }

    @Test
    public void batchSurvivesFailureAndYieldsAfter16Tasks() {
        // The dispatcher records what it is given, so a batch handing itself back shows up in got.
        N5.WorkerTaskQueue queue = new N5.WorkerTaskQueue(new P5.QueueWorkerDispatcher(got::add));
        queue.pendingTasks.addAll(Collections.nCopies(20, () -> got.add("t")));
        Error failure = new Error();
        // The payload throws an Error; the batch records it through the uncaught handler and goes
        // on running queued tasks. Of 20 queued, 4 remain, got[0] is the Error and got[16] is the
        // batch itself, handed back to the dispatcher.
        TaskRunnable batch = new TaskRunnable(9, queue, (Runnable) () -> { throw failure; }, false);
        // Catches the Error in got instead of failing the test; it is cleared afterwards so later
        // tests on this thread are unaffected.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> got.add(e));
        batch.run();
        Thread.currentThread().setUncaughtExceptionHandler(null);
        assertEquals(asList(failure, batch, 4), asList(got.get(0), got.get(16), queue.pendingTasks.size()));
    }

    @Test
    public void pickerTurnsIntentsIntoFilesOrErrors() throws IOException {
        File file = Files.write(Files.createTempFile("pick", ""), new byte[3]).toFile();
        // missing appends x to the file URI, naming a file that does not exist.
        Uri uri = Uri.fromFile(file), missing = Uri.parse(uri + "x");
        Intent clip = new Intent();
        clip.setClipData(ClipData.newRawUri("", missing));
        // withData makes a picked file carry its bytes, which lets the test check the length 3.
        picker.withData = true;
        // Expected results in order: clip data holding only a missing file gives an empty list;
        // the real file's data gives a one-file list; the missing data gives "unknown_path";
        // selectedItems of a Bundle, the file and the missing URI keeps one file; an extra but no
        // data gives "unknown_path"; an empty intent gives "unknown_activity".
        for (Intent intent : asList(clip, new Intent().setData(uri), new Intent().setData(missing),
                new Intent().putParcelableArrayListExtra("selectedItems", new ArrayList<>(asList(new Bundle(), uri, missing))),
                new Intent().putExtra("other", 1), new Intent())) {
            run(11, picker, intent);
        }
        a5.PickedFile picked = (a5.PickedFile) ((List) got.get(1)).get(0);
        assertEquals(asList(file.getName(), 3), asList(picked.fileName, picked.fileBytes.length));
        assertEquals(1, ((List) got.get(3)).size());
        assertEquals(asList(asList(), "unknown_path", "unknown_path", "unknown_activity"),
                asList(got.get(0), got.get(2), got.get(4), got.get(5)));
    }

    @Test
    public void directoryTreeMapsToVolumePath() {
        picker.fileType = "dir";
        String authority = "com.android.externalstorage.documents";
        Intent primary = new Intent().setData(DocumentsContract.buildTreeDocumentUri(authority, "primary:Download/x/"));
        // With no storage volume registered, the primary tree resolves to "/".
        run(11, picker, primary);
        for (String id : asList("ABCD", "emulated/0/")) {
            File root = new File("/storage/" + id);
            // id.length() > 4 marks only emulated/0/ as the primary volume.
            Shadows.shadowOf(scion.appContext.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolume(id, root,
                    root, "", id.length() > 4, false, false, false, false, 0, UserHandle.of(0), null, id, ""));
        }
        // Now primary:Download/x/ maps onto the primary volume's path without the trailing slash,
        // and ABCD: onto /storage/ABCD.
        run(11, picker, primary);
        run(11, picker, new Intent().setData(DocumentsContract.buildTreeDocumentUri(authority, "ABCD:")));
        assertEquals(asList("/", "/storage/emulated/0/Download/x", "/storage/ABCD"), got);
    }

    @Test
    public void referrerQueryEndsInClientSideError() {
        zzbz service = request -> { got.add(request.getString("package_name")); return null; };
        // The service records the request's package_name and returns null; the task then throws
        // IllegalStateException, after the request carried "pkg".
        TaskRunnable task = new TaskRunnable(new f3.InstallReferrerConnection(new f3.InstallReferrerFetcher(scion), "pkg"), service, null);
        assertThrows(IllegalStateException.class, task::run);
        assertEquals(asList("pkg"), got);
    }

    @Test
    public void serviceStoresClearsOrDropsProperty() {
        zzig service = new zzig();
        service.a = new f3.MeasurementServiceStore();
        service.a.appsById.put("app", new f3.MeasurementAppInfo("app", null));
        // Type 14 stores app's property under "app/n", leaves the store unchanged for "other",
        // which has no entry in appsById, and clears it when the value is null.
        for (Object[] p : new Object[][] {{"app", 1}, {"other", 1}, {"app", null}}) {
            run(14, service, new f3.ConditionalUserProperty((String) p[0], null, new f3.UserProperty(0, p[1], "n", null), 0, false, null, null, 0,
                    null, 0, null));
            got.add(service.a.conditionalProperties.keySet().toString());
        }
        assertEquals(asList("[app/n]", "[app/n]", "[]"), got);
    }

    @Test
    public void identityChangesFromEarlierValueAndNewTriggersUpload() {
        // Type 15 with the first id "a" leaves identityIdChangedAt at 0; moving to "b" stamps a
        // time.
        run(15, "a", scion.consentManager);
        assertEquals(0, scion.appIdentity.identityIdChangedAt);
        run(15, "b", scion.consentManager);
        assertEquals("b", scion.appIdentity.identityId);
        assertTrue(scion.appIdentity.identityIdChangedAt > 0);
        var uploads = scion.prefs.lastUploadTimes();
        uploads.put(1, 5L);
        // Record 1, whose stored upload time already equals 5, keeps 5; record 2, stored as 0,
        // gets a time greater than 5.
        run(16, asList(new f3.TriggerUriRecord(1, 5), new f3.TriggerUriRecord(2, 0)), scion.consentManager);
        assertEquals(asList(5L, true), asList(uploads.get(1), uploads.get(2) > 5));
    }

    @Test
    public void propertyAndPrecedentDmaConsentGoToService() {
        Bundle bundle = new Bundle();
        for (String key : asList("name", "origin", "value", "app_id", "trigger_event_name", "triggered_event_name",
                "timed_out_event_name", "expired_event_name")) {
            bundle.putString(key, "a");
        }
        for (String key : asList("creation_timestamp", "trigger_timeout", "time_to_live")) {
            // Each long is its key's length: creation_timestamp 18, trigger_timeout 15,
            // time_to_live 12, which the assertion below expects.
            bundle.putLong(key, key.length());
        }
        run(17, scion.consentManager, bundle);
        bundle.putString("expired_event_name", "1");
        // With expired_event_name "1" this second bundle adds nothing to got.
        run(17, scion.consentManager, bundle);
        f3.DmaConsentSettings first = new f3.DmaConsentSettings((Boolean) true, 30, null, null);
        run(19, scion.consentManager, first);
        // These later settings, false with 40, add nothing either; only the first settings'
        // serialized form reaches the service.
        run(19, scion.consentManager, new f3.DmaConsentSettings((Boolean) false, 40, null, null));
        f3.ConditionalUserProperty p = (f3.ConditionalUserProperty) got.get(0);
        assertEquals(asList("a", "a", "a", 18L, false, "a", 15L, 12L), asList(p.appId, p.origin, p.userProperty.name, p.creationTimestamp, p.active, p.triggerEventName, p.triggerTimeout, p.timeToLive));
        assertEquals(asList("a", "a", "a"), asList(p.timedOutEvent.name, p.triggeredEvent.name, p.expiredEvent.name));
        assertEquals(asList(first.serialized), got.subList(1, got.size()));
    }

    @Test
    public void measurementCallsReachReceiversAndInterceptorSlot() {
        long now = System.currentTimeMillis();
        scion.prefs.sessionId.b(now);
        AppMeasurementDynamiteService service = new AppMeasurementDynamiteService();
        service.a = scion;
        zzdq receiver = result -> got.add(result == null ? null : result.get("r"));
        // Type 18 answers with the stored session id; after ANALYTICS_STORAGE is DENIED it answers
        // null. Type 23 reports collectionEnabled, false then true, giving [now, false, true,
        // null].
        run(18, scion.consentManager, receiver);
        run(23, service, receiver);
        scion.collectionEnabled = true;
        run(23, service, receiver);
        scion.prefs.sharedPrefs.edit().putString("consent_settings", "{ANALYTICS_STORAGE=DENIED}").apply();
        run(18, scion.consentManager, receiver);
        assertEquals(asList(now, false, true, null), got);
        L5.EventInterceptorHolder interceptor = new L5.EventInterceptorHolder();
        // Setting the same interceptor twice keeps it; a different one then throws
        // IllegalStateException.
        run(20, service, interceptor);
        run(20, service, interceptor);
        assertSame(interceptor, scion.consentManager.eventInterceptor);
        assertThrows(IllegalStateException.class, () -> run(20, service, new L5.EventInterceptorHolder()));
    }

    abstract static class Job extends Service implements f3.JobFinishedCallback {
    }

    @Test
    public void jobFinishReachesService() {
        com.google.firebase.messaging.y_2 callback = new com.google.firebase.messaging.y_2();
        callback.b = new Job() {
            public IBinder onBind(Intent intent) { return null; }
            public void b(JobParameters params) { got.add("done"); }
        };
        // Type 22 ignores the null owner and calls b on the callback's service.
        run(22, null, callback);
        assertEquals(asList("done"), got);
    }

    @Test
    public void unregisteredCallbacksGetNoMoreActivities() {
        l0.EmptyActivityCallbacks callbacks = new l0.EmptyActivityCallbacks() {
            public void onActivityResumed(Activity activity) { got.add(activity); }
        };
        ((Application) scion.appContext).registerActivityLifecycleCallbacks(callbacks);
        Robolectric.buildActivity(Activity.class).setup();
        // Type 24 unregisters the callbacks from the application, so only the first activity's
        // resume is recorded.
        run(24, callbacks, scion.appContext);
        Robolectric.buildActivity(Activity.class).setup();
        assertEquals(1, got.size());
    }

    @Test
    public void authSuccessReachesCallbackMadeOnFirstUse() {
        v.BiometricPromptHost prompt = new v.BiometricPromptHost();
        prompt.viewModel = new v.BiometricViewModel();
        // With a null result, type 25 creates the view model's authCallback when absent; with a
        // result it calls onAuthenticationSucceeded on the callback already set.
        run(25, prompt, null);
        assertNotNull(prompt.viewModel.authCallback);
        prompt.viewModel.authCallback = new v.BiometricAuthCallback() {
            public void onAuthenticationSucceeded(v.BiometricAuthResult result) { got.add(result); }
        };
        v.BiometricAuthResult result = new v.BiometricAuthResult();
        run(25, prompt, result);
        assertEquals(asList(result), got);
    }

    @Test
    public void tokenListenersGetAuthState() {
        FirebaseAuth auth = new FirebaseAuth();
        auth.a = "uid";
        m_2 handler = new m_2();
        handler.a = got::add;
        handler.c = "app";
        auth.b.add(handler);
        auth.c.add(new B3.IdTokenListenerRegistration(Runnable::run, handler.a));
        f4.AuthIdToken token = new f4.AuthIdToken();
        // Type 27 gives the handler the auth state as appName and the signed-in uid; type 28 gives
        // the token to the registration in c, then the state to the handler again, so got is
        // [event, token, event].
        run(27, auth, handler);
        run(28, token, auth);
        Object event = Map.of("appName", "app", "user", "uid");
        assertEquals(asList(event, token, event), got);
    }

    @Test
    public void workerDrainsQueueWithStateCodesAndErrorReset() {
        Runnable[] worker = new Runnable[1];
        // The executor only captures the worker, so nothing runs until the test runs it.
        z3.SequentialExecutor executor = new z3.SequentialExecutor(w -> worker[0] = w);
        executor.execute(() -> got.add(worker[0].toString()));
        executor.execute(() -> { throw new IllegalStateException(); });
        executor.execute(() -> got.add(executor.state));
        String text = "SequentialExecutorWorker{";
        assertEquals(text + "state=QUEUED}", worker[0].toString());
        // While draining, the first task sees "running=" in toString, the throwing task does not
        // stop the drain, and the third sees state 4; afterwards the worker is IDLE.
        worker[0].run();
        assertTrue(((String) got.get(0)).startsWith(text + "running="));
        assertEquals(asList(4, text + "state=IDLE}"), asList(got.get(1), worker[0].toString()));
        executor.state = 4;
        executor.taskQueue.add(() -> got.add(3));
        // With state forced to 4, type 99 runs nothing: the task adding 3 stays out of got, which
        // keeps 2 entries, and workerRunCount is 1.
        new TaskRunnable(99, executor, null, false).run();
        assertEquals(asList(2, 1L), asList(got.size(), executor.workerRunCount));
        z3.SequentialExecutor inline = new z3.SequentialExecutor(Runnable::run);
        // An inline worker lets the AssertionError reach the caller, yet the next execute still
        // runs its task.
        assertThrows(AssertionError.class, () -> inline.execute(() -> { throw new AssertionError(); }));
        inline.execute(() -> got.add(1));
        assertEquals(3, got.size());
    }
}
