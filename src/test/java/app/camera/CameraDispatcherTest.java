package app.camera;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Context;
import android.graphics.*;
import android.hardware.camera2.*;
import android.hardware.camera2.CameraCaptureSession.StateCallback;
import android.hardware.camera2.params.*;
import android.media.ImageReader;
import android.os.*;
import android.text.SpannableString;
import android.view.Surface;
import androidx.lifecycle.E;
import capture.*;
import capture.CaptureFailure;
import checks.ResultConsumer;
import com.google.android.gms.tasks.*;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import common.*;
import compat.CameraKey;
import core.*;
import emoji.*;
import executors.ExecutorWrapper;
import flow.UpstreamFlow;
import geocoder.GeocodeCallback;
import impl.*;
import intrinsics.SuspendState;
import io.*;
import java.io.*;
import java.lang.reflect.Type;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Function;
import kotlin.Unit;
import mapping.FlowMapper;
import messaging.MessengerCompat;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import params.*;
import params.InputConfig;
import sizes.OutputSizeTable;
import store.CameraRegistry;
import support.ImageReaderWrapper;
import types.TypeInfo;

@RunWith(RobolectricTestRunner.class)
public class CameraDispatcherTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final List<Runnable> queue = new ArrayList<>();
    private final ExecutorWrapper queued = new ExecutorWrapper(queue::add);
    private final List<Object> seen = new ArrayList<>();

    // Runs the main looper, then what was queued on the caller's executor.
    private void drain() {
        shadowOf(Looper.getMainLooper()).idle();
        while (!queue.isEmpty()) queue.remove(0).run();
    }

    @Test
    public void repositoryAddsDistinctIdsInOrderAndKeepsThemOnFailure() {
        CameraDispatcher repo = new CameraDispatcher(22);
        CameraRegistry reg = new CameraRegistry(Map.of("0", "back", "1", "front"));
        reg.cameraIds = new ArrayList<>(List.of("1", "0", "1", "9"));
        assertTrue(assertThrows(CameraUnavailableException.class, () -> repo.addCameras(reg)).getCause() instanceof CameraInfoException);
        assertEquals(List.of("front", "back"), new ArrayList<>(repo.emptyCameraIds()));
    }

    @Test
    public void useCaseStateReportsActiveOnesAndUpdatesKeepFlags() {
        CameraDispatcher cam = new CameraDispatcher("0", 24);
        LinkedHashMap<String, UseCaseState> map = (LinkedHashMap) cam.secondary;
        UseCaseState on = new UseCaseState(new UseCaseSpec(), new SessionConfigs(), null, null);
        on.active = on.attached = true;
        map.put("a", on);
        map.put("b", new UseCaseState(null, null, null, null));
        assertEquals(List.of(on.spec), new ArrayList<>(cam.getAttachedUseCases()));
        assertEquals(List.of(on.spec), cam.getSessionConfig().specs);
        assertThrows(UnsupportedOperationException.class, () -> cam.getAttachedUseCases().clear());
        cam.updateUseCase("a", null, null, null, null);
        cam.updateUseCase("z", null, null, null, null);
        assertNull(map.get("a").spec);
        assertTrue(map.get("a").attached && cam.isCameraActive("a"));
        assertFalse(cam.isCameraActive("b") || map.containsKey("z"));
    }

    @Test
    public void plainConstructionsAndDisplay() throws Exception {
        CameraDispatcher table = new CameraDispatcher("3", 5);
        assertEquals("3", ((OutputSizeTable) table.secondary).cameraId);
        assertTrue(table.getMultiResolutionSurfaceCombos().isEmpty());
        assertEquals("{k=1}", new CameraDispatcher(25, new HashMap<>(Map.of("k", 1)), null).toString());
        CameraDispatcher swapped = new CameraDispatcher(4, "s", "p", true);
        assertEquals("ps", swapped.primary + "" + swapped.secondary);
        assertNull(new CameraDispatcher(7).primary);
    }

    @Test
    public void openSessionPicksTheSessionKindAndChecksItsConfig() throws Exception {
        InputConfig input = new InputConfig();
        input.config = new InputConfigData();
        input.config.inputConfig = new InputConfiguration(4, 3, ImageFormat.YUV_420_888);
        Object[] v = {new StateCallback() {
            public void onConfigured(CameraCaptureSession s) { seen.add("configured"); }
            public void onConfigureFailed(CameraCaptureSession s) {}
        }, List.of(), queued, null, 1};
        SessionConfig config = new SessionConfig();
        config.spec = new SessionSpec() {
            public StateCallback getStateCallback() { return (StateCallback) v[0]; }
            public List getOutputs() { return (List) v[1]; }
            public Executor getExecutor() { return (Executor) v[2]; }
            public InputConfig getInput() { return (InputConfig) v[3]; }
            public int getSessionType() { return (int) v[4]; }
        };
        CameraDispatcher cd = new CameraDispatcher(new CameraDevice() {
            public String getId() { return null; }
            public void createCaptureSession(List o, CameraCaptureSession.StateCallback c, Handler h) { c.onConfigured(null); }
            public void createCaptureSessionByOutputConfigurations(List o, CameraCaptureSession.StateCallback c, Handler h) {}
            public void createReprocessableCaptureSession(InputConfiguration i, List o, CameraCaptureSession.StateCallback c, Handler h) { seen.add(i); }
            public void createReprocessableCaptureSessionByConfigurations(InputConfiguration i, List o, CameraCaptureSession.StateCallback c, Handler h) {}
            public void createConstrainedHighSpeedCaptureSession(List o, CameraCaptureSession.StateCallback c, Handler h) throws CameraAccessException {
                throw new CameraAccessException(CameraAccessException.CAMERA_DISABLED);
            }
            public void createCustomCaptureSession(InputConfiguration i, List o, int m, CameraCaptureSession.StateCallback c, Handler h) {}
            public CaptureRequest.Builder createCaptureRequest(int t) { return null; }
            public CaptureRequest.Builder createReprocessCaptureRequest(TotalCaptureResult r) { return null; }
            public void close() {}
        }, new HandlerHolder(null));
        assertTrue(assertThrows(CameraException.class, () -> cd.openSession(config)).getCause() instanceof CameraAccessException);
        v[4] = 0;
        cd.openSession(config);
        assertTrue(seen.isEmpty());
        drain();
        v[3] = input;
        cd.openSession(config);
        assertEquals(List.of("configured", input.config.inputConfig), seen);
        v[2] = null;
        assertEquals("Invalid executor", assertThrows(IllegalArgumentException.class, () -> cd.openSession(config)).getMessage());
        v[1] = null;
        assertEquals("Invalid output configurations", assertThrows(IllegalArgumentException.class, () -> cd.openSession(config)).getMessage());
    }

    @Test
    public void managerWrapsAvailabilityOncePerKeyAndOpensCamerasThatCapture() throws Exception {
        CameraDispatcher helper = new CameraDispatcher(new Handler(Looper.getMainLooper()));
        CameraDispatcher cd = new CameraDispatcher(ctx, helper);
        CameraKey key = new CameraKey() {
            public void onCameraAvailable(String id) { seen.add(id); }
        };
        cd.registerAvailability(queued, key);
        cd.registerAvailability(queued, key);
        assertEquals(1, ((Map) helper.primary).size());
        shadowOf((CameraManager) cd.primary).addCamera("7", ShadowCameraCharacteristics.newCameraCharacteristics());
        drain();
        shadowOf((CameraManager) cd.primary).addCamera("8", ShadowCameraCharacteristics.newCameraCharacteristics());
        cd.unregisterAvailability(key);
        drain();
        assertEquals(List.of("7"), seen);
        assertTrue(((Map) helper.primary).isEmpty());
        assertNotNull(cd.getCharacteristics("7"));
        cd.openCamera2("8", queued, new CameraDevice.StateCallback() {
            public void onOpened(CameraDevice d) { seen.add(d); }
            public void onDisconnected(CameraDevice d) {}
            public void onError(CameraDevice d, int e) {}
        });
        drain();
        CameraDevice dev = (CameraDevice) seen.get(1);
        assertEquals("8", dev.getId());
        dev.createCaptureSession(List.of(), new StateCallback() {
            public void onConfigured(CameraCaptureSession s) { seen.add(s); }
            public void onConfigureFailed(CameraCaptureSession s) {}
        }, (Handler) helper.secondary);
        drain();
        CameraDispatcher capture = new CameraDispatcher((CameraCaptureSession) seen.get(2), new HandlerHolder(null));
        assertEquals(1, capture.startRepeatingRequest(dev.createCaptureRequest(1).build(), queued, null));
    }

    @Test
    public void readerProxyRelaysFramesAndTagsOnlyTheNextImage() {
        RequestId id = new RequestId();
        id.tagKey = "tag";
        id.tagValues = List.of(5, 6);
        CameraDispatcher proxy = new CameraDispatcher(0, new ImageReaderWrapper(ImageReader.newInstance(4, 3, PixelFormat.RGBA_8888, 2)), id);
        proxy.setOnImageAvailableListener(seen::add, queued);
        for (int i = 0; i < 2; i++) {
            Surface s = proxy.getSurface();
            s.unlockCanvasAndPost(s.lockCanvas(null));
        }
        drain();
        assertEquals(List.of(proxy, proxy), seen);
        ImageReference first = proxy.acquireNextImage();
        assertEquals(Map.of("tag", 5), first.getImageInfo().tags.tags);
        assertEquals(4, first.getWidth());
        assertSame(PhysicalCameraMap.EMPTY, proxy.acquireNextImage().getImageInfo().tags);
        assertNull(proxy.wrapImage(null));
    }

    @Test
    public void observableDeliversCurrentAndLaterValuesUntilRemoved() throws Exception {
        CameraDispatcher obs = new CameraDispatcher(23);
        E source = (E) obs.primary;
        source.setValue("a");
        BlockingQueue<Object> got = new LinkedBlockingQueue<>();
        ImageCallback cb = got::add;
        assertThrows(ClassCastException.class, () -> obs.addObserver(Runnable::run, cb));
        obs.addObserver(new ExecutorWrapper(Runnable::run), cb);
        assertEquals("a", got.poll(5, SECONDS));
        source.setValue("b");
        assertEquals("b", got.poll(5, SECONDS));
        obs.removeObserver(cb);
        source.setValue("c");
        assertEquals("c", obs.fetchValue().get(5, SECONDS));
        assertTrue(got.isEmpty());
    }

    @Test
    public void futureBridgeCompletesOrCancelsOnlyOnce() {
        futures.Completer holder = new futures.Completer();
        j0.l dependent = new j0.l();
        CameraDispatcher bridge = new CameraDispatcher(16, holder, dependent);
        bridge.onFailure(new IOException());
        assertTrue(holder.future.isDone());
        assertThrows(IllegalStateException.class, () -> bridge.onSuccess(null));
        bridge.onFailure(new CancellationFailure("stop"));
        assertTrue(dependent.isCancelled());
        assertThrows(IllegalStateException.class, () -> bridge.onFailure(new CancellationFailure("again")));
    }

    @Test
    public void surfaceResultReportsUseOrCancelAndRejectsOtherFailures() {
        Surface surface = new Surface(new SurfaceTexture(1));
        CameraDispatcher result = new CameraDispatcher(17, (ResultConsumer) seen::add, surface);
        result.onSuccess(null);
        result.onFailure(new CancellationFailure("c"));
        assertThrows(IllegalStateException.class, () -> result.onFailure(new IOException()));
        assertEquals(1, ((SurfaceEvent) seen.get(1)).code + ((SurfaceEvent) seen.get(0)).code);
        assertSame(surface, ((SurfaceEvent) seen.get(1)).surface);
    }

    @Test
    public void abortClearsOnlyTheCurrentRequest() {
        RequestId id = new RequestId();
        CaptureRequestState state = new CaptureRequestState();
        CameraDispatcher proxy = new CameraDispatcher(0, null, id);
        state.dispatcher = proxy;
        state.currentRequest = new RequestId();
        CameraDispatcher abort = new CameraDispatcher(19, id, state);
        abort.onFailure(null);
        assertSame(id, proxy.secondary);
        state.currentRequest = id;
        abort.onFailure(null);
        assertNull(state.currentRequest);
        assertNull(proxy.secondary);
    }

    @Test
    public void submissionFailuresReachTheOwnerUnlessAborted() {
        CaptureOwner owner = new CaptureOwner();
        owner.errorConsumer = seen::add;
        CaptureSubmission sub = new CaptureSubmission();
        sub.state = new CaptureRequestState();
        sub.state.owner = owner;
        sub.tracker = new CaptureTracker();
        CaptureProgress progress = new CaptureProgress();
        CameraDispatcher result = new CameraDispatcher(3, new CameraDispatcher(0, new ArrayList<>(List.of(new RequestSource(4), new RequestSource(5))), progress), sub);
        CaptureException own = new CaptureException("own", null);
        result.onFailure(own);
        EOFException other = new EOFException();
        result.onFailure(other);
        CaptureFailure a = (CaptureFailure) seen.get(0), b = (CaptureFailure) seen.get(1);
        assertEquals(4, b.requestId);
        assertSame(own, a.exception);
        assertEquals("Failed to submit capture request", b.exception.getMessage());
        assertSame(other, b.exception.getCause());
        assertTrue(sub.tracker.finished);
        progress.aborted = true;
        sub.tracker = new CaptureTracker();
        result.onFailure(own);
        assertEquals(2, seen.size());
        assertFalse(sub.tracker.finished);
        result.onSuccess(null);
        assertTrue(sub.tracker.finished);
    }

    @Test
    public void socketLinkWritesTextFramesAndClosesOnError() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteWriter writer = new ByteWriter(out);
        D3.A_2 socket = new D3.A_2(queued, new C2.k_2("ws"));
        CameraDispatcher link = new CameraDispatcher(socket, writer);
        assertSame(link, writer.listener);
        link.writeString("hé");
        assertArrayEquals(new byte[] {(byte) 0x81, 3, 'h', (byte) 0xc3, (byte) 0xa9}, out.toByteArray());
        link.publishMutations(new SocketEvent(new EOFException()));
        assertFalse(socket.closed);
        drain();
        assertTrue(socket.closed);
    }

    @Test
    public void notificationIsBuiltAtStartAndPostedOnRequest() {
        NotificationRequest req = new NotificationRequest();
        ((IconRef) (req.icon = new IconRef())).name = "none";
        req.title = "T";
        req.text = "x";
        req.ongoing = true;
        req.color = 0xffff0000;
        CameraDispatcher cd = new CameraDispatcher(ctx, req);
        NotificationManager nm = ctx.getSystemService(NotificationManager.class);
        assertNull(shadowOf(nm).getNotification(null, 75415));
        cd.configureNotification(req, true);
        Notification n = shadowOf(nm).getNotification(null, 75415);
        assertEquals("T", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("x", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(Notification.FLAG_ONGOING_EVENT, n.flags & Notification.FLAG_ONGOING_EVENT);
        assertEquals(0xffff0000, n.color);
        assertEquals("geolocator_channel_01", n.getChannelId());
    }

    @Test
    public void messengerBinderIsChosenByDescriptor() throws Exception {
        assertTrue(new CameraDispatcher(new Binder("android.os.IMessenger")).primary instanceof Messenger);
        CameraDispatcher compat = new CameraDispatcher(new Binder("com.google.android.gms.iid.IMessengerCompat"));
        assertTrue(compat.primary == null && compat.secondary instanceof MessengerCompat);
        assertThrows(RemoteException.class, () -> new CameraDispatcher(new Binder("other")));
    }

    @Test
    public void resendGoesOutOnlyForAMessengerReply() {
        Messenger echo = new Messenger(new Handler(Looper.getMainLooper(), m -> {
            Message reply = Message.obtain(null, 0, m.arg1, 0);
            reply.setData(m.getData());
            try { m.replyTo.send(reply); } catch (RemoteException e) { throw new AssertionError(e); }
            return true;
        }));
        Bundle data = new Bundle();
        data.putString("q", "x");
        CameraDispatcher cd = new CameraDispatcher(0, new messaging.MessengerClient(echo, 1000), data);
        TaskCompletionSource<Bundle> reply = new TaskCompletionSource<>();
        reply.setResult(new Bundle());
        assertSame(reply.getTask(), cd.then(reply.getTask()));
        reply.getTask().getResult().putString("google.messenger", "m");
        Task<?> resent = (Task<?>) cd.then(reply.getTask());
        drain();
        assertEquals("x", ((Bundle) resent.getResult()).getString("q"));
    }

    @Test
    public void geocodingHandsTheAddressesToTheCallback() {
        new CameraDispatcher(0, ctx, Locale.US).geocodeLocation("Paris", new GeocodeCallback() {
            public void onGeocode(List<android.location.Address> results) { seen.add(results); }
            public void onError(String message) { seen.add(message); }
        });
        assertEquals(List.of(List.of()), seen);
    }

    @Test
    public void emojiSpansAreSetUnlessSkipped() {
        CameraDispatcher cd = new CameraDispatcher(0, null, new SpanFactory());
        EmojiMetadata meta = new EmojiMetadata();
        meta.flags = 4;
        assertTrue(cd.handleEmoji("ab", 0, 1, meta));
        assertNull(cd.getSpannable());
        SpannableString text = new SpannableString("ab");
        meta.flags = 0;
        assertTrue(cd.handleEmoji(text, 1, 2, meta));
        assertSame(text, ((SpannableHolder) cd.getSpannable()).spannable);
        EmojiSpanImpl span = text.getSpans(0, 2, EmojiSpanImpl.class)[0];
        assertSame(meta, span.metadata);
        assertEquals(33, text.getSpanFlags(span));
    }

    @Test
    public void mappedFlowMapsValuesAndPassesSuspensionOn() {
        UpstreamFlow up = (c, k) -> c.emit(1, k) == null ? c.emit(2, k) : null;
        CameraDispatcher flow = new CameraDispatcher(0, up, (FlowMapper) v -> (int) v * 10);
        assertSame(Unit.INSTANCE, flow.collect((v, k) -> seen.add(v) ? null : v, null));
        assertEquals(List.of(10, 20), seen);
        flow.primary = (UpstreamFlow) (c, k) -> SuspendState.COROUTINE_SUSPENDED;
        assertSame(SuspendState.COROUTINE_SUSPENDED, flow.collect(null, null));
    }

    @Test
    public void typeAdaptersPickCreatorsInOrder() {
        CameraDispatcher cd = new CameraDispatcher(0, new HashMap<>(Map.of(Locale.class, "x")), new ArrayList<>());
        Function<Type, Object> make = t -> cd.createTypeAdapter(new TypeInfo(t)).d();
        assertThrows(ClassCastException.class, () -> make.apply(Locale.class));
        assertTrue(make.apply(new TypeToken<EnumSet<TimeUnit>>() {}.getType()) instanceof EnumSet);
        assertEquals(LinkedList.class, make.apply(LinkedList.class).getClass());
        assertEquals(TreeSet.class, make.apply(SortedSet.class).getClass());
        assertEquals(LinkedTreeMap.class, make.apply(new TypeToken<Map<String, Integer>>() {}.getType()).getClass());
        assertEquals(LinkedHashMap.class, make.apply(new TypeToken<Map<Integer, Integer>>() {}.getType()).getClass());
        assertEquals(0, make.apply(Integer.class));
        assertTrue(assertThrows(RuntimeException.class, () -> make.apply(Runnable.class)).getMessage().startsWith("Interfaces"));
        assertTrue(assertThrows(RuntimeException.class, () -> make.apply(Void.class)).getMessage().startsWith("Failed making"));
    }
}
