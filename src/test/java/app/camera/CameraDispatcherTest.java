/*
 * Robolectric tests cover the many forms of CameraDispatcher, each picked by the constructor's
 * argument types or a leading int code, and check what each form does with its primary and
 * secondary fields and with the calls made on it. Callbacks that must be deferred go through
 * queued, an ExecutorWrapper that only appends to queue. drain() then idles the main looper and
 * runs the queued tasks, so a test can assert both before and after that work. The seen list
 * records whatever callbacks deliver, in arrival order, and later assertions read it by position.
 * The areas range from camera registry lookups, availability callbacks, device and session opening
 * and image readers to future bridges, capture failures, a WebSocket link, notifications,
 * messenger binders, emoji spans, flows and type adapters.
 */
package app.camera;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.*;
import android.hardware.camera2.*;
import android.hardware.camera2.CameraCaptureSession.StateCallback;
import android.hardware.camera2.params.InputConfiguration;
import android.media.ImageReader;
import android.os.*;
import android.text.SpannableString;
import android.view.Surface;
import capture.*;
import com.google.android.gms.tasks.*;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import common.*;
import core.*;
import emoji.*;
import executors.*;
import flow.UpstreamFlow;
import impl.*;
import intrinsics.SuspendState;
import io.*;
import java.io.*;
import java.lang.reflect.Type;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Function;
import java.util.stream.Stream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import params.*;
import params.InputConfig;

@RunWith(RobolectricTestRunner.class)
public class CameraDispatcherTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final List<Runnable> queue = new ArrayList<>();
    private final ExecutorWrapper queued = new ExecutorWrapper(queue::add);
    private final List<Object> seen = new ArrayList<>();

    /**
     * The looper is idled once, before the queue is emptied, so handler callbacks that hand work
     * to queued run in the same drain. Tasks added while draining also run, because the loop
     * re-checks isEmpty, but anything those tasks post back to the main looper waits for the next
     * drain.
     */
    private void drain() {
        shadowOf(Looper.getMainLooper()).idle();
        while (!queue.isEmpty()) queue.remove(0).run();
    }

    @Test
    public void repositoryAddsUntilALookupFails() {
        // The registry maps "0" to back and "1" to front; ids 1, 0, 1, 9 are added in order until
        // 9, which has no entry, fails the lookup.
        var repo = new CameraDispatcher(22);
        var reg = new store.CameraRegistry(Map.of("0", "back", "1", "front"));
        reg.cameraIds = new ArrayList<>(List.of("1", "0", "1", "9"));
        // The failure surfaces as a CameraUnavailableException whose cause is a
        // CameraInfoException.
        assertTrue(assertThrows(CameraUnavailableException.class, () -> repo.addCameras(reg)).getCause() instanceof CameraInfoException);
        // Cameras added before the failure remain, and the repeated "1" leaves no second entry, so
        // the result is front then back.
        assertEquals(List.of("front", "back"), new ArrayList<>(repo.emptyCameraIds()));
    }

    @Test
    public void useCasesReportActiveOnesAndKeepFlags() {
        var cam = new CameraDispatcher("0", 24);
        // In this form the secondary is the name-to-state map that the accessor methods read.
        Map<String, UseCaseState> map = (Map) cam.secondary;
        var on = new UseCaseState(new UseCaseSpec(), new SessionConfigs(), null, null);
        on.active = on.attached = true;
        map.put("a", on);
        map.put("b", new UseCaseState(null, null, null, null));
        // Only "a", which is active and attached, appears in the attached use cases and in the
        // session config's specs; "b", with neither flag, is left out.
        assertEquals(List.of(on.spec), new ArrayList<>(cam.getAttachedUseCases()));
        assertEquals(List.of(on.spec), cam.getSessionConfig().specs);
        // The attached-surface collection is read-only, so clearing it throws.
        assertThrows(UnsupportedOperationException.class, () -> cam.getAttachedSurfaces().clear());
        // Updating "a" with nulls replaces its spec but keeps its attached and active flags;
        // updating the unknown "z" adds no entry.
        cam.updateUseCase("a", null, null, null, null);
        cam.updateUseCase("z", null, null, null, null);
        assertNull(map.get("a").spec);
        assertTrue(map.get("a").attached && cam.isCameraActive("a"));
        assertFalse(cam.isCameraActive("b") || map.containsKey("z"));
    }

    @Test
    public void plainConstructionsAndDisplay() throws Exception {
        var table = new CameraDispatcher("3", 5);
        // Form (String, 5) holds an OutputSizeTable and reports no multi-resolution combos.
        assertTrue(table.secondary instanceof sizes.OutputSizeTable);
        assertTrue(table.getMultiResolutionSurfaceCombos().isEmpty());
        // Form 25 prints its map argument, giving {k=1}.
        assertEquals("{k=1}", new CameraDispatcher(25, new HashMap<>(Map.of("k", 1)), null).toString());
        // Form 4 with true stores its two strings swapped: primary "p", secondary "s".
        var swapped = new CameraDispatcher(4, "s", "p", true);
        assertEquals("ps", swapped.primary + "" + swapped.secondary);
        assertNull(new CameraDispatcher(7).primary);
    }

    @Test
    public void managerWrapsAvailabilityOncePerKey() throws Exception {
        // The helper's primary map holds one availability wrapper per registered key, which the
        // size checks inspect.
        var helper = new CameraDispatcher(new Handler(Looper.getMainLooper()));
        var cd = new CameraDispatcher(ctx, helper);
        var key = new compat.CameraKey() {
            public void onCameraAvailable(String id) { seen.add(id); }
        };
        cd.registerAvailability(queued, key);
        // Registering the same key a second time keeps a single wrapper.
        cd.registerAvailability(queued, key);
        assertEquals(1, ((Map) helper.primary).size());
        var manager = shadowOf((CameraManager) cd.primary);
        var chars = ShadowCameraCharacteristics.newCameraCharacteristics();
        // Camera "7" is added while the key is registered, and its availability callback runs on
        // queued during drain.
        manager.addCamera("7", chars);
        drain();
        // Camera "8" is added while the key is still registered, but unregistering before the
        // drain keeps its callback from reaching seen and empties the wrapper map.
        manager.addCamera("8", chars);
        cd.unregisterAvailability(key);
        drain();
        assertEquals(List.of("7"), seen);
        assertTrue(((Map) helper.primary).isEmpty());
        // getCharacteristics hands back the same object that was registered with the shadow
        // manager.
        assertSame(chars, cd.getCharacteristics("7"));
    }

    @Test
    public void openedCameraOpensSessionsThatCapture() throws Exception {
        var input = new InputConfig();
        input.config = new InputConfigData();
        input.config.inputConfig = new InputConfiguration(4, 3, ImageFormat.YUV_420_888);
        // v holds the outputs, executor, input and session type, which the SessionSpec below reads
        // on each call, so changing v later changes what the next openSession sees. It starts with
        // no outputs, queued, no input and type 0.
        Object[] v = {List.of(), queued, null, 0};
        StateCallback session = new StateCallback() {
            public void onConfigured(CameraCaptureSession s) { seen.add(s); }
            public void onConfigureFailed(CameraCaptureSession s) {}
        };
        var config = new SessionConfig();
        config.spec = new SessionSpec() {
            public StateCallback getStateCallback() { return session; }
            public List getOutputs() { return (List) v[0]; }
            public Executor getExecutor() { return (Executor) v[1]; }
            public InputConfig getInput() { return (InputConfig) v[2]; }
            public int getSessionType() { return (int) v[3]; }
        };
        var main = new HandlerHolder(new Handler(Looper.getMainLooper()));
        var cd = new CameraDispatcher(ctx, new CameraDispatcher(main.handler));
        shadowOf((CameraManager) cd.primary).addCamera("8", ShadowCameraCharacteristics.newCameraCharacteristics());
        // The opened callback is delivered through queued, so the device shows up in seen only
        // after drain.
        cd.openCamera2("8", queued, new CameraDevice.StateCallback() {
            public void onOpened(CameraDevice d) { seen.add(d); }
            public void onDisconnected(CameraDevice d) {}
            public void onError(CameraDevice d, int e) {}
        });
        drain();
        var dev = (CameraDevice) seen.get(0);
        var opener = new CameraDispatcher(dev, main);
        opener.openSession(config);
        // Idling the looper alone does not deliver onConfigured, which also goes through queued;
        // the following drain adds the session as seen[1].
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, seen.size());
        drain();
        var capture = new CameraDispatcher((CameraCaptureSession) seen.get(1), main);
        // startRepeatingRequest on the configured session returns 1 here.
        assertEquals(1, capture.startRepeatingRequest(dev.createCaptureRequest(1).build(), queued, null));
        // refusal opens a session, expects IllegalArgumentException and returns its message. Each
        // change to v below keeps the earlier ones, so the messages show which check wins when
        // several inputs are bad.
        Callable<String> refusal = () -> assertThrows(IllegalArgumentException.class, () -> opener.openSession(config)).getMessage();
        // Without outputs the platform refuses high-speed and reprocessing sessions, each in its own words.
        v[3] = 1;
        assertTrue(refusal.call().startsWith("Output surface list"));
        // Adding the reprocessing input switches the message to one about the input stream,
        // although the outputs are still empty.
        v[2] = input;
        assertTrue(refusal.call().contains("input stream"));
        // A null executor is reported ahead of both the input and the session-type problems.
        v[1] = null;
        assertEquals("Invalid executor", refusal.call());
        // Null outputs are reported ahead of the null executor.
        v[0] = null;
        assertEquals("Invalid output configurations", refusal.call());
    }

    @Test
    public void readerProxyTagsOnlyTheNextImage() {
        var id = new RequestId();
        id.tagKey = "tag";
        // The request carries the tag key "tag" with values 5 and 6, and the reader holds at most
        // two images.
        id.tagValues = List.of(5, 6);
        var proxy = new CameraDispatcher(0, new support.ImageReaderWrapper(ImageReader.newInstance(4, 3, PixelFormat.RGBA_8888, 2)), id);
        proxy.setOnImageAvailableListener(seen::add, queued);
        Surface s = proxy.getSurface();
        // Each lock-and-post pushes one frame into the reader's surface, firing the listener once
        // per frame through queued.
        for (int i = 0; i < 2; i++) s.unlockCanvasAndPost(s.lockCanvas(null));
        drain();
        assertEquals(List.of(proxy, proxy), seen);
        // The first acquired image is tagged tag=5, while the second gets PhysicalCameraMap.EMPTY
        // instead of 6, so the tag goes to a single image.
        assertEquals(Map.of("tag", 5), proxy.acquireNextImage().getImageInfo().tags.tags);
        assertSame(PhysicalCameraMap.EMPTY, proxy.acquireNextImage().getImageInfo().tags);
        // wrapImage returns null for a null image.
        assertNull(proxy.wrapImage(null));
    }

    @Test
    public void observableDeliversUntilRemoved() throws Exception {
        var obs = new CameraDispatcher(23);
        // The primary is the observed source; the value "a", set before any observer exists, is
        // still delivered when the observer is added.
        var source = (androidx.lifecycle.E) obs.primary;
        source.setValue("a");
        var got = new LinkedBlockingQueue<>();
        ImageCallback cb = got::add;
        // Runnable::run delivers inline; the five-second polls only bound a wait that fails.
        obs.addObserver(new ExecutorWrapper(Runnable::run), cb);
        assertEquals("a", got.poll(5, SECONDS));
        source.setValue("b");
        assertEquals("b", got.poll(5, SECONDS));
        obs.removeObserver(cb);
        source.setValue("c");
        // After removeObserver, "c" is not delivered to cb, yet fetchValue still resolves to the
        // current value.
        assertEquals("c", obs.fetchValue().get(5, SECONDS));
        assertTrue(got.isEmpty());
    }

    @Test
    public void futureBridgeCompletesOrCancelsOnlyOnce() {
        var holder = new futures.Completer();
        var dependent = new j0.CompleterFuture();
        var bridge = new CameraDispatcher(16, holder, dependent);
        // The first failure, an IOException, completes the holder's future, so a later onSuccess
        // on the bridge throws IllegalStateException.
        bridge.onFailure(new IOException());
        assertTrue(holder.future.isDone());
        assertThrows(IllegalStateException.class, () -> bridge.onSuccess(null));
        // A CancellationFailure is still accepted after that and cancels the dependent future; a
        // second cancellation throws.
        bridge.onFailure(new CancellationFailure("stop"));
        assertTrue(dependent.isCancelled());
        assertThrows(IllegalStateException.class, () -> bridge.onFailure(new CancellationFailure("again")));
    }

    @Test
    public void surfaceResultRejectsNonCancelFailures() {
        var surface = new Surface(new SurfaceTexture(1));
        var result = new CameraDispatcher(17, (checks.ResultConsumer) seen::add, surface);
        // Success and cancellation each send a SurfaceEvent carrying the surface; their codes sum
        // to 1, so the two events carry different codes.
        result.onSuccess(null);
        result.onFailure(new CancellationFailure("c"));
        // Any failure other than a cancellation throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> result.onFailure(new IOException()));
        assertEquals(1, ((SurfaceEvent) seen.get(1)).code + ((SurfaceEvent) seen.get(0)).code);
        assertSame(surface, ((SurfaceEvent) seen.get(1)).surface);
    }

    @Test
    public void abortClearsOnlyTheCurrentRequest() {
        var id = new RequestId();
        var state = new CaptureRequestState();
        // The proxy's secondary holds id, the request that the abort compares against.
        var proxy = new CameraDispatcher(0, null, id);
        state.dispatcher = proxy;
        state.currentRequest = new RequestId();
        var abort = new CameraDispatcher(19, id, state);
        // state.currentRequest is a different RequestId, so this failure clears nothing and the
        // proxy keeps id.
        abort.onFailure(null);
        assertSame(id, proxy.secondary);
        state.currentRequest = id;
        // Once id is the current request, the failure clears both the state's current request and
        // the proxy's secondary.
        abort.onFailure(null);
        assertNull(state.currentRequest);
        assertNull(proxy.secondary);
    }

    @Test
    public void submissionFailuresReachTheOwnerUnlessAborted() {
        var owner = new CaptureOwner();
        owner.errorConsumer = seen::add;
        var sub = new CaptureSubmission();
        sub.state = new CaptureRequestState();
        sub.state.owner = owner;
        sub.tracker = new CaptureTracker();
        var progress = new CaptureProgress();
        // The inner form-0 dispatcher lists request sources 4 and 5 and shares progress with the
        // outer result.
        var result = new CameraDispatcher(3, new CameraDispatcher(0, new ArrayList<>(List.of(new RequestSource(4), new RequestSource(5))), progress), sub);
        var own = new CaptureException("own", null);
        // While progress is aborted, a failure is dropped without reaching the owner or finishing
        // the tracker; the later onSuccess still finishes it.
        progress.aborted = true;
        result.onFailure(own);
        assertTrue(seen.isEmpty() && !sub.tracker.finished);
        result.onSuccess(null);
        assertTrue(sub.tracker.finished);
        progress.aborted = false;
        sub.tracker = new CaptureTracker();
        // When not aborted, the CaptureException is passed on unchanged. The EOFException is
        // wrapped in a new exception with the message "Failed to submit capture request" and the
        // first source's request id 4, and the tracker finishes.
        result.onFailure(own);
        var other = new EOFException();
        result.onFailure(other);
        var b = (capture.CaptureFailure) seen.get(1);
        assertSame(own, ((capture.CaptureFailure) seen.get(0)).exception);
        assertEquals(4, b.requestId);
        assertEquals("Failed to submit capture request", b.exception.getMessage());
        assertSame(other, b.exception.getCause());
        assertTrue(sub.tracker.finished);
    }

    @Test
    public void socketLinkWritesFramesAndClosesOnError() {
        var out = new ByteArrayOutputStream();
        var socket = new D3.WebSocketConnection(queued, new C2.TaggedDebugLogger("ws"), out);
        // The link writes through the socket's writer, and each writeString of "hé" is expected to
        // produce the five-byte frame below.
        var link = new CameraDispatcher(socket, socket.writer);
        byte[] frame = {(byte) 0x81, 3, 'h', (byte) 0xc3, (byte) 0xa9};
        link.writeString("hé");
        link.publishMutations(new SocketEvent(new EOFException()));
        link.writeString("hé");
        drain();
        link.writeString("hé");
        // The stream holds exactly two frames, so one of the three writes does not reach it once
        // the error event has been published.
        assertArrayEquals(com.google.common.primitives.Bytes.concat(frame, frame), out.toByteArray());
    }

    @Test
    public void notificationIsPostedOnRequest() {
        var req = new NotificationRequest();
        ((IconRef) (req.icon = new IconRef())).name = "none";
        req.title = "T";
        req.text = "x";
        req.ongoing = true;
        req.color = 0xffff0000;
        // No notification exists under id 75415 until configureNotification(req, true) posts one.
        var cd = new CameraDispatcher(ctx, req);
        var nm = shadowOf(ctx.getSystemService(NotificationManager.class));
        assertNull(nm.getNotification(null, 75415));
        cd.configureNotification(req, true);
        Notification n = nm.getNotification(null, 75415);
        // The posted notification keeps the title, text, color and the channel
        // "geolocator_channel_01", and flags & 2 isolates the ongoing bit set through req.ongoing.
        assertEquals(List.of("T", "x", Notification.FLAG_ONGOING_EVENT, 0xffff0000, "geolocator_channel_01"),
                List.of("" + n.extras.get(Notification.EXTRA_TITLE), "" + n.extras.get(Notification.EXTRA_TEXT), n.flags & 2, n.color, n.getChannelId()));
    }

    @Test
    public void missingIconFallsBackToLauncherMipmap() {
        var res = ctx.getResources();
        // The wrapped Resources resolve only ic_launcher of type mipmap and answer 0 for every
        // other lookup, including the icon name "none".
        var withLauncher = new ContextWrapper(ctx) {
            @Override
            public Resources getResources() {
                return new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
                    @Override
                    public int getIdentifier(String name, String defType, String defPackage) {
                        return name.equals("ic_launcher") && defType.equals("mipmap") ? android.R.mipmap.sym_def_app_icon : 0;
                    }
                };
            }
        };
        var req = new NotificationRequest();
        ((IconRef) (req.icon = new IconRef())).name = "none";
        var cd = new CameraDispatcher(withLauncher, req);
        // The unresolved "none" icon falls back to the launcher mipmap that the wrapper resolves.
        assertEquals(android.R.mipmap.sym_def_app_icon, ((notifications.NotificationBuilder) cd.secondary).notification.icon);
    }

    @Test
    public void messengerBinderIsChosenByDescriptor() throws Exception {
        // The binder's descriptor picks the wrapper: IMessenger yields a platform Messenger as
        // primary.
        assertTrue(new CameraDispatcher(new Binder("android.os.IMessenger")).primary instanceof Messenger);
        var compat = new CameraDispatcher(new Binder("com.google.android.gms.iid.IMessengerCompat"));
        // The IMessengerCompat descriptor leaves primary null and puts a MessengerCompat in
        // secondary; any other descriptor throws RemoteException.
        assertTrue(compat.primary == null && compat.secondary instanceof messaging.MessengerCompat);
        assertThrows(RemoteException.class, () -> new CameraDispatcher(new Binder("other")));
    }

    @Test
    public void resendGoesOutOnlyForAMessengerReply() {
        // echo answers every message by sending a copy back to its replyTo.
        var echo = new Messenger(new Handler(Looper.getMainLooper(), m -> {
            try { m.replyTo.send(Message.obtain(m)); } catch (RemoteException e) { throw new AssertionError(e); }
            return true;
        }));
        var data = new Bundle();
        data.putString("q", "x");
        var cd = new CameraDispatcher(0, new messaging.MessengerClient(echo, 1000), data);
        var reply = new TaskCompletionSource<Bundle>();
        reply.setResult(new Bundle());
        // A reply whose bundle lacks the "google.messenger" key is returned as the same task.
        assertSame(reply.getTask(), cd.then(reply.getTask()));
        // Once the reply's bundle gains that key, then returns a new task that resends data
        // through the echo messenger; after drain, its result carries q=x.
        reply.getTask().getResult().putString("google.messenger", "m");
        var resent = (Task<?>) cd.then(reply.getTask());
        drain();
        assertEquals("x", ((Bundle) resent.getResult()).getString("q"));
    }

    @Test
    public void geocodingGivesTheCallbackItsList() {
        // Here the lookup of "Paris" yields an empty list, which goes to onGeocode; onError is not
        // called, so seen holds only that list.
        new CameraDispatcher(0, ctx, Locale.US).geocodeLocation("Paris", new geocoder.GeocodeCallback() {
            public void onGeocode(List<android.location.Address> r) { seen.add(r); }
            public void onError(String m) { seen.add(m); }
        });
        assertEquals(List.of(List.of()), seen);
    }

    @Test
    public void emojiSpansAreSetUnlessSkipped() {
        var cd = new CameraDispatcher(0, null, new SpanFactory());
        var meta = new EmojiMetadata();
        // With flags 4, handleEmoji returns true without creating a spannable.
        meta.flags = 4;
        assertTrue(cd.handleEmoji("ab", 0, 1, meta));
        assertNull(cd.getSpannable());
        var text = new SpannableString("ab");
        meta.flags = 0;
        // With flags 0, a span covering 1 to 2 is set on the given text, and the returned holder
        // wraps that same text. The span keeps the metadata and has span flags 33.
        assertTrue(cd.handleEmoji(text, 1, 2, meta));
        assertSame(text, ((SpannableHolder) cd.getSpannable()).spannable);
        var span = text.getSpans(0, 2, EmojiSpanImpl.class)[0];
        assertSame(meta, span.metadata);
        assertEquals(33, text.getSpanFlags(span));
    }

    @Test
    public void mappedFlowMapsValues() {
        // The upstream emits 1, and emits 2 only if the first emit returned null.
        UpstreamFlow up = (c, k) -> c.emit(1, k) == null ? c.emit(2, k) : null;
        var flow = new CameraDispatcher(0, up, (mapping.FlowMapper) v -> (int) v * 10);
        // The mapper multiplies each value by 10, and the collector returns null after each
        // successful add, so both values pass and collect returns Unit.
        assertSame(kotlin.Unit.INSTANCE, flow.collect((v, k) -> seen.add(v) ? null : v, null));
        assertEquals(List.of(10, 20), seen);
        flow.primary = (UpstreamFlow) (c, k) -> SuspendState.COROUTINE_SUSPENDED;
        // An upstream that returns COROUTINE_SUSPENDED makes collect return that marker instead of
        // Unit.
        assertSame(SuspendState.COROUTINE_SUSPENDED, flow.collect(null, null));
    }

    @Test
    public void typeAdaptersPickCreatorsInOrder() {
        var cd = new CameraDispatcher(0, new HashMap<>(Map.of(Locale.class, "x")), new ArrayList<>());
        Function<Type, Object> make = t -> cd.createTypeAdapter(new types.TypeInfo(t)).d();
        // The map's value for Locale is the string "x", and resolving Locale through it throws
        // ClassCastException.
        assertThrows(ClassCastException.class, () -> make.apply(Locale.class));
        Type enumSet = new TypeToken<EnumSet<TimeUnit>>() {}.getType(), intMap = new TypeToken<Map<Integer, Integer>>() {}.getType();
        // The types resolve in order to these classes: an EnumSet of TimeUnit, LinkedList, TreeSet
        // for SortedSet, LinkedTreeMap for a raw Map, LinkedHashMap for a Map with Integer keys,
        // and Integer itself.
        assertEquals(List.of(EnumSet.noneOf(TimeUnit.class).getClass(), LinkedList.class, TreeSet.class, LinkedTreeMap.class, LinkedHashMap.class, Integer.class),
                Stream.of(enumSet, LinkedList.class, SortedSet.class, Map.class, intMap, Integer.class).map(t -> make.apply(t).getClass()).toList());
        // The interface Runnable fails with a message starting "Interfaces", while Void fails with
        // one starting "Failed making".
        assertTrue(assertThrows(RuntimeException.class, () -> make.apply(Runnable.class)).getMessage().startsWith("Interfaces"));
        assertTrue(assertThrows(RuntimeException.class, () -> make.apply(Void.class)).getMessage().startsWith("Failed making"));
    }
}
