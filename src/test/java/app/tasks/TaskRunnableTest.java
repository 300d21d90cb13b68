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
import android.util.*;
import app.camera.CameraDispatcher;
import com.google.android.gms.internal.measurement.*;
import com.google.android.gms.measurement.internal.*;
import com.google.firebase.auth.FirebaseAuth;
import io.flutter.plugins.firebase.auth.m_2;
import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.function.Consumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    private final List<Object> got = new ArrayList<>();
    private final f3.v0_2 scion = new f3.v0_2(RuntimeEnvironment.getApplication());
    private final a5.c_2 picker = new a5.c_2() {
        public void c(Object result) { got.add(result); }
        public void b(String code, String message) { got.add(code + ": " + message); }
    };

    {
        picker.a = scion.a;
        picker.e = "*/*";
        scion.U.c = scion.a.getSharedPreferences("p", 0);
        scion.j0 = new f3.P_2(scion);
        scion.h0 = new f3.h1_2(scion);
        scion.h0.d = (call, data, app) -> got.add(data);
    }

    private static void run(int type, Object owner, Object payload) {
        new TaskRunnable(type, owner, payload, false).run();
    }

    @Test
    public void futureOutcomeReachesCallback() {
        a_2 callback = new a_2() {
            public void onSuccess(Object result) { got.add(result); }
            public void onFailure(Throwable t) { got.add(t); }
        };
        j0.l done = new j0.l();
        done.complete("v");
        IOException failure = new IOException();
        j0.l cancelled = new j0.l();
        cancelled.cancel(false);
        run(0, callback, done);
        run(0, callback, new j0.l() {{ setException(failure); }});
        run(0, callback, cancelled);
        assertEquals(asList("v", failure), got.subList(0, 2));
        assertTrue(got.get(2) instanceof core.CancellationFailure);
        assertEquals("TaskRunnable{" + callback + "}", new TaskRunnable(0, callback, done, false).toString());
    }

    @Test
    public void valuesReachTargets() {
        A3.u_2 target = new A3.u_2();
        target.a_3 = got::add;
        F3.g_2 value = new F3.g_2();
        run(1, target, value);
        I5.Z_2 applied = new I5.Z_2();
        run(7, (I5.m_2) got::add, applied);
        run(26, "x", (R.g_2) got::add);
        F3.o_2 transaction = new F3.o_2();
        transaction.b = (error, committed, snapshot) -> got.addAll(asList(error, committed, snapshot));
        A3.c_2 snapshot = new A3.c_2();
        A3.d_2 error = new A3.d_2();
        run(5, snapshot, transaction);
        run(6, error, transaction);
        assertEquals(asList(value, applied, "x", null, true, snapshot, error, false, null), got);
    }

    @Test
    public void rethrowsWithMessageAndCause() {
        Throwable cause = new Throwable();
        RuntimeException e = assertThrows(RuntimeException.class, () -> run(2, cause, "boom"));
        assertEquals("boom", e.getMessage());
        assertSame(cause, e.getCause());
    }

    @Test
    public void webSocketErrorIsLoggedThenClosed() {
        D3.A_2 socket = new D3.A_2(Runnable::run, new C2.k_2("WS"));
        CameraDispatcher dispatcher = new CameraDispatcher(0, null, socket);
        O3.d_2 error = new O3.d_2(new IOException());
        run(4, dispatcher, new O3.d_2(new EOFException()));
        run(4, dispatcher, error);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("WS");
        assertNull(logs.get(0).throwable);
        assertSame(error, logs.get(1).throwable);
        assertTrue(socket.closed);
    }

    @Test
    public void raisesEventsInOrder() {
        ShadowLog.setLoggable("EventRaiser", Log.DEBUG);
        K3.e_2 first = () -> got.add(1);
        run(8, new CameraDispatcher(0, null, new C2.k_2("EventRaiser")),
                new ArrayList<>(asList(first, () -> got.add(2))));
        assertEquals(asList(1, 2), got);
        assertEquals("Raising " + first, ShadowLog.getLogsForTag("EventRaiser").get(0).msg);
    }

    @Test
    public void batchSurvivesFailureAndYieldsAfter16Tasks() {
        N5.i_2 queue = new N5.i_2(new P5.l(got::add));
        for (int i = 0; i < 20; i++) {
            queue.a.add(() -> got.add("t"));
        }
        IllegalStateException failure = new IllegalStateException();
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        thread.setUncaughtExceptionHandler((t, e) -> got.add(e));
        TaskRunnable batch = new TaskRunnable(9, queue, (Runnable) () -> { throw failure; }, false);
        try {
            batch.run();
        } finally {
            thread.setUncaughtExceptionHandler(handler);
        }
        assertSame(failure, got.get(0));
        assertSame(batch, got.get(16));
        assertEquals(4, queue.a.size());
    }

    @Test
    public void pickerTurnsIntentsIntoFilesOrErrors() throws IOException {
        File file = File.createTempFile("pick", ".txt");
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        Uri uri = Uri.fromFile(file);
        Uri missing = Uri.fromFile(new File(file + "x"));
        Intent clip = new Intent();
        clip.setClipData(ClipData.newRawUri("", missing));
        picker.d = true;
        run(11, picker, clip);
        run(11, picker, new Intent().setData(uri));
        run(11, picker, new Intent().setData(missing));
        run(11, picker, new Intent().putParcelableArrayListExtra("selectedItems",
                new ArrayList<>(asList(new Bundle(), uri, missing))));
        run(11, picker, new Intent().putExtra("other", 1));
        run(11, picker, new Intent());
        assertEquals(asList(), got.get(0));
        a5.a_2 picked = (a5.a_2) ((List) got.get(1)).get(0);
        assertEquals(file.getName(), picked.a);
        assertEquals(3, picked.d.length);
        assertEquals("unknown_path: Failed to retrieve path.", got.get(2));
        assertEquals(1, ((List) got.get(3)).size());
        assertEquals(asList("unknown_path: Failed to retrieve path from bundle.",
                "unknown_activity: Unknown activity error, please fill an issue."), got.subList(4, 6));
    }

    @Test
    public void directoryTreeMapsToVolumePath() {
        picker.e = "dir";
        String authority = "com.android.externalstorage.documents";
        Intent primary = new Intent().setData(DocumentsContract.buildTreeDocumentUri(authority, "primary:Download/x/"));
        run(11, picker, primary);
        for (String id : new String[] {"emulated/0/", "ABCD"}) {
            File root = new File("/storage/" + id);
            Shadows.shadowOf(scion.a.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolume(id, root,
                    root, "", id.length() > 4, false, false, false, false, 0, UserHandle.of(0), null, id, ""));
        }
        run(11, picker, primary);
        run(11, picker, new Intent().setData(DocumentsContract.buildTreeDocumentUri(authority, "ABCD:")));
        assertEquals(asList("/", "/storage/emulated/0/Download/x", "/storage/ABCD"), got);
    }

    @Test
    public void referrerQueryEndsInClientSideError() {
        Bundle[] asked = new Bundle[1];
        zzbz service = request -> asked[0] = request;
        TaskRunnable task = new TaskRunnable(new f3.j0_2(new f3.k0_2(scion), "pkg"), service, null);
        assertThrows(IllegalStateException.class, task::run);
        assertEquals("pkg", asked[0].getString("package_name"));
    }

    @Test
    public void serviceStoresClearsOrDropsConditionalProperty() {
        zzig service = new zzig();
        service.a = new f3.O1_2();
        service.a.a.put("app", new f3.S1_2("app", null));
        for (Object[] p : new Object[][] {{"app", 1}, {"other", 1}, {"app", null}}) {
            run(14, service, new f3.g_2((String) p[0], null, new f3.W1_2(0, p[1], "n", null), 0, false, null, null, 0,
                    null, 0, null));
            got.add(service.a.b.keySet().toString());
        }
        assertEquals(asList("[app/n]", "[app/n]", "[]"), got);
    }

    @Test
    public void identityChangeIsMarkedOnlyFromAnEarlierValue() {
        run(15, "a", scion.c0);
        assertEquals(0, scion.j0.c0);
        run(15, "b", scion.c0);
        assertEquals("b", scion.j0.d0);
        assertTrue(scion.j0.c0 > 0);
    }

    @Test
    public void onlyTriggersWithoutNewerUploadAreUploaded() {
        SparseArray<Long> uploads = scion.U.D();
        uploads.put(1, 5L);
        run(16, asList(new f3.C1_2(1, 5), new f3.C1_2(2, 0)), scion.c0);
        assertEquals(5L, (long) uploads.get(1));
        assertTrue(uploads.get(2) > 0);
    }

    @Test
    public void conditionalPropertyFromBundleGoesToService() {
        Bundle bundle = new Bundle();
        for (String key : new String[] {"name", "origin", "value", "app_id"}) {
            bundle.putString(key, "a");
        }
        run(17, scion.c0, bundle);
        bundle.putString("expired_event_name", "1");
        run(17, scion.c0, bundle);
        assertEquals(1, got.size());
        assertEquals("a", ((f3.g_2) got.get(0)).a);
    }

    @Test
    public void sessionIdNeedsAnalyticsConsent() {
        long now = System.currentTimeMillis();
        scion.U.e0.b(now);
        zzdq receiver = got::add;
        run(18, scion.c0, receiver);
        scion.U.c.edit().putString("consent_settings", "{ANALYTICS_STORAGE=DENIED}").apply();
        run(18, scion.c0, receiver);
        assertEquals(now, ((Bundle) got.get(0)).getLong("r"));
        assertNull(got.get(1));
    }

    @Test
    public void dmaConsentKeepsHigherPrecedenceSource() {
        f3.t_2 first = new f3.t_2((Boolean) true, 30, null, null);
        run(19, scion.c0, first);
        run(19, scion.c0, new f3.t_2((Boolean) false, 40, null, null));
        assertEquals(asList(first.b), got);
    }

    @Test
    public void dynamiteServiceSetsInterceptorAndReportsCollection() {
        AppMeasurementDynamiteService service = new AppMeasurementDynamiteService();
        service.a = scion;
        L5.k_2 interceptor = new L5.k_2();
        run(20, service, interceptor);
        run(20, service, interceptor);
        assertSame(interceptor, scion.c0.d);
        assertThrows(IllegalStateException.class, () -> run(20, service, new L5.k_2()));
        zzdq receiver = got::add;
        run(23, service, receiver);
        scion.o0 = true;
        run(23, service, receiver);
        assertFalse(((Bundle) got.get(0)).getBoolean("r"));
        assertTrue(((Bundle) got.get(1)).getBoolean("r"));
    }

    abstract static class JobService extends Service implements f3.v1_2 {
    }

    @Test
    public void finishedJobIsReported() {
        com.google.firebase.messaging.y_2 callback = new com.google.firebase.messaging.y_2();
        callback.b = new JobService() {
            public IBinder onBind(Intent intent) { return null; }
            public void b(JobParameters params) { got.add("done"); }
        };
        run(22, null, callback);
        assertEquals(asList("done"), got);
    }

    @Test
    public void unregisteredCallbacksMissActivities() {
        l0.c_2 callbacks = new l0.c_2();
        ((Application) scion.a).registerActivityLifecycleCallbacks(callbacks);
        run(24, callbacks, scion.a);
        Robolectric.buildActivity(Activity.class).setup();
        assertNull(callbacks.a);
    }

    @Test
    public void authSuccessReachesLazyReceiver() {
        v.o_2 prompt = new v.o_2();
        prompt.b = new v.y_2();
        v.s_2 result = new v.s_2();
        run(25, prompt, result);
        assertSame(result, prompt.b.e.a);
    }

    @Test
    public void tokenListenersGetAuthState() {
        FirebaseAuth auth = new FirebaseAuth();
        auth.a = "uid";
        m_2 handler = new m_2();
        handler.a = got::add;
        handler.c = "app";
        auth.b.add(handler);
        auth.c.add(new B3.d_2(Runnable::run, (Consumer<Object>) got::add));
        f4.b_2 token = new f4.b_2();
        run(27, auth, handler);
        run(28, token, auth);
        Map<String, String> event = Map.of("appName", "app", "user", "uid");
        assertEquals(asList(event, token, event), got);
    }

    @Test
    public void workerDrainsQueueInOrderAndIdles() {
        List<Runnable> workers = new ArrayList<>();
        z3.j_2 executor = new z3.j_2(workers::add);
        executor.execute(() -> got.add(workers.get(0).toString()));
        executor.execute(() -> { throw new IllegalStateException(); });
        executor.execute(() -> got.add(2));
        Runnable worker = workers.get(0);
        assertEquals("SequentialExecutorWorker{state=QUEUED}", worker.toString());
        worker.run();
        assertTrue(((String) got.get(0)).startsWith("SequentialExecutorWorker{running="));
        assertEquals(2, got.get(1));
        assertEquals("SequentialExecutorWorker{state=IDLE}", worker.toString());
        executor.c = 4;
        executor.b.add(() -> got.add(3));
        new TaskRunnable(99, executor, null, false).run();
        assertEquals(2, got.size());
        assertEquals(1, executor.d);
    }

    @Test
    public void errorInTaskResetsWorkerToIdle() {
        z3.j_2 executor = new z3.j_2(Runnable::run);
        assertThrows(AssertionError.class, () -> executor.execute(() -> { throw new AssertionError(); }));
        assertEquals(1, executor.c);
        executor.execute(() -> got.add(1));
        assertEquals(asList(1), got);
    }
}
