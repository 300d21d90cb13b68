/*
 * Checks ForwardingCallback, whose behaviour for each method depends on the type number given with
 * its target. Each test builds one through fc and asserts the returned value or the effect on the
 * target. Robolectric supplies framework classes such as Bundle, Uri and ContentInfo, and tasks
 * are settled through TaskCompletionSource before being passed in.
 */
package app.adapter;

import static org.junit.Assert.*;

import android.content.ClipDescription;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.inputmethod.InputContentInfo;
import androidx.lifecycle.E;
import app.camera.CameraDispatcher;
import com.google.android.gms.tasks.*;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.google.firebase.crashlytics.internal.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ForwardingCallbackTest {
    /**
     * Its constructor always throws, so a type 17 call shows how constructor failures are wrapped
     * and a type 18 call shows allocation skipping the constructor.
     */
    public static class Boom {
        public Boom() { throw new IllegalStateException("boom"); }
    }

    /**
     * The implicit public constructor of an abstract class raises InstantiationException when
     * invoked reflectively.
     */
    public abstract static class Abstract { }

    static class Hidden {
        private Hidden() { }
    }

    private static ForwardingCallback fc(Object target, int type) {
        return new ForwardingCallback(target, type);
    }

    @Test
    public void d_type17UsesNoArgConstructor() throws Exception {
        // Type 17 invokes the target Constructor with no arguments, and ArrayList's constructor
        // gives an empty list.
        assertEquals(new ArrayList<>(), fc(ArrayList.class.getDeclaredConstructor(), 17).d());
        Throwable t = assertThrows(RuntimeException.class, () -> fc(Boom.class.getConstructors()[0], 17).d());
        // The message names the constructor by its binary class name, and the constructor's own
        // exception is kept as the cause.
        assertEquals("Failed to invoke constructor 'app.adapter.ForwardingCallbackTest$Boom()' with no args", t.getMessage());
        assertEquals("boom", t.getCause().getMessage());
        assertTrue(assertThrows(RuntimeException.class, () -> fc(Abstract.class.getConstructors()[0], 17).d()).getCause() instanceof InstantiationException);
        t = assertThrows(RuntimeException.class, () -> fc(Hidden.class.getDeclaredConstructors()[0], 17).d());
        assertTrue(t.getMessage().startsWith("Unexpected IllegalAccessException occurred (Gson 2.12.0)."));
    }

    @Test
    public void d_otherTypeAllocatesWithoutConstructor() {
        // Type 18 treats the target as a Class and allocates it without running a constructor, so
        // Boom's throwing constructor is bypassed.
        assertTrue(fc(Boom.class, 18).d() instanceof Boom);
        Throwable t = assertThrows(RuntimeException.class, () -> fc(Class.class, 18).d());
        assertTrue(t.getMessage().startsWith("Unable to create instance of class java.lang.Class. Registering"));
    }

    @Test
    public void commitContent_trueOnlyWhenReceiverConsumesAll() {
        var view = new r.ContentReceiverView(RuntimeEnvironment.getApplication());
        var got = new ArrayList<ContentInfo>();
        // ArrayList.add always returns true, so the listener returns null, meaning it consumed the
        // whole payload.
        view.setOnReceiveContentListener(new String[]{"image/*"}, (v, p) -> got.add(p) ? null : p);
        var fc = fc(view, 0);
        var uri = Uri.parse("content://x/1");
        var info = new InputContentInfo(uri, new ClipDescription("img", new String[]{"image/png"}), Uri.parse("https://x/1"));
        var content = new w4.InputContentHolder(new w4.InputContentInfoWrapper(info));
        var bundle = new Bundle();
        // Flag 1 requests permission through k before delivery; the result is true because the
        // receiver left nothing unconsumed.
        assertTrue(fc.commitContent(content, 1, bundle));
        // The original InputContentInfo travels in the payload extras under the compat key.
        assertSame(info, got.get(0).getExtras().getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));
        // 2 is ContentInfo.SOURCE_INPUT_METHOD; the clip's first item carries the content URI and
        // the description's MIME type.
        assertEquals(List.of(2, uri, "https://x/1", "image/png"), List.of(got.get(0).getSource(),
                got.get(0).getClip().getItemAt(0).getUri(), got.get(0).getLinkUri().toString(),
                got.get(0).getClip().getDescription().getMimeType(0)));
        // The caller's bundle stays empty, so the extras were written to a separate Bundle.
        assertTrue(bundle.isEmpty());
        // With flag 0 and null opts the delivery still succeeds, but the payload carries null
        // extras.
        assertTrue(fc.commitContent(content, 0, null));
        assertNull(got.get(1).getExtras());
        // A permission request that throws SecurityException makes the commit return false before
        // any delivery, so got keeps two entries.
        var refused = new w4.InputContentInfoWrapper(info) {
            @Override
            public void k() { throw new SecurityException(); }
        };
        assertFalse(fc.commitContent(new w4.InputContentHolder(refused), 1, null));
        assertEquals(2, got.size());
        // With the listener removed, the view consumes nothing and the commit returns false.
        view.setOnReceiveContentListener(null, null);
        assertFalse(fc.commitContent(content, 0, null));
    }

    @Test
    public void e_buildsCrashlyticsComponent() {
        var container = new z.ComponentContainer() {};
        // Only checks that the container appears in the list that e returns.
        assertTrue(((List<?>) fc(new CrashlyticsRegistrar(), 0).e(container)).contains(container));
    }

    @Test
    public void L_storesCompleterAndLabels() {
        var c = new j0.FutureCompleter();
        var output = new R.SurfaceOutput();
        // Types 20, 19 and 5 store the completer on the target and return a debug label; one label
        // embeds the target's hashCode and another its toString.
        assertEquals("SurfaceOutputImpl close future complete", fc(output, 20).L(c));
        var surface = new R.SettableSurface();
        assertEquals("SettableFuture hashCode: " + surface.hashCode(), fc(surface, 19).L(c));
        var listener = new A.RequestCompleteListener();
        assertEquals("RequestCompleteListener[" + listener + "]", fc(listener, 5).L(c));
        assertSame(c, output.closeCompleter);
        assertSame(c, surface.completer);
        assertSame(c, listener.completer);
    }

    @Test
    public void L_type16FetchesCurrentValue() throws Exception {
        var observable = new CameraDispatcher(23);
        ((E) observable.primary).setValue("v1");
        // The five-second limit makes a stalled future fail the test instead of hanging it.
        assertEquals("v1", observable.fetchValue().get(5, TimeUnit.SECONDS));
    }

    @Test
    public void L_otherTypeReleasesAudioSource() throws Exception {
        // Runnable::run makes the release run inline, so state and future can be asserted right
        // after L returns.
        var source = new a0.AudioSource(Runnable::run);
        var c = new j0.FutureCompleter();
        assertEquals("AudioSource-release", fc(source, 0).L(c));
        assertEquals(3, source.currentState);
        assertTrue(c.future.isDone());
    }

    @Test
    public void c_passesDeferredValueToCrashlyticsProxies() {
        var proxy = new CrashlyticsNativeComponentDeferredProxy();
        // Type 25 hands the provider's value to the native-component proxy.
        fc(proxy, 25).c(() -> "native");
        assertEquals("native", proxy.component);
        var listener = new CrashlyticsRemoteConfigListener() {};
        // Type 0 on a remote-config listener records the value in the static subscriptions map,
        // keyed by that listener.
        fc(listener, 0).c(() -> "config");
        assertEquals("config", RemoteConfigDeferredProxy.subscriptions.get(listener));
    }

    @Test
    public void c_holderTypesAcceptOnlyTheirValue() {
        var holder = new B3.DeferredValueHolder();
        var value = new x3.DeferredDependency() {};
        fc(holder, 3).c(() -> value);
        assertSame(value, holder.deferredDependency.get());
        // Type 1 casts the value to DeferredDependency: a String throws and keeps the old value,
        // while null passes the cast and clears it.
        assertThrows(ClassCastException.class, () -> fc(holder, 1).c(() -> "x"));
        assertSame(value, holder.deferredDependency.get());
        fc(holder, 1).c(() -> null);
        assertNull(holder.deferredDependency.get());
    }

    @Test
    public void c_secondConstructorsType2ReadsThenThrows() {
        var fc = new ForwardingCallback(new ScheduledThreadPoolExecutor(1), new F3.ForwardingTypeMarker());
        boolean[] read = {false};
        // The provider's get runs, setting read[0], before the cast fails, so the value is read
        // even on failure.
        assertThrows(ClassCastException.class, () -> fc.c(() -> read[0] = true));
        assertTrue(read[0]);
    }

    @Test
    public void apply_mapsThroughFunction() {
        var out = new n3.MappedValue();
        // Type 0 returns what the wrapped function gives for the input, checked by identity.
        assertSame(out, fc(new G0.FunctionWrapper(o -> o.equals("in") ? out : null), 0).apply("in"));
    }

    @Test
    public void apply_2_encodesEventAsUtf8Json() {
        // é takes two bytes in UTF-8, so any single-byte encoding would fail the byte comparison.
        assertArrayEquals("{\"sessionId\":\"s\u00e9\"}".getBytes(StandardCharsets.UTF_8),
                fc(new Object(), 0).apply_2(new C4.SessionEvent("s\u00e9")));
    }

    @Test
    public void b_type14CountsThenHandsReaderOn() {
        var counter = new G.ImageAvailableCounter();
        var image = new G.AcquiredImage() {};
        // Type 14 counts one available image and keeps the acquired image as latest.
        fc(counter, 14).b(() -> image);
        assertEquals(1, counter.availableCount);
        assertSame(image, counter.latest);
    }

    @Test
    public void b_feedsImageOrFailsPendingRequest() {
        var pipeline = new H.CapturePipeline();
        var image = new G.AcquiredImage() {};
        fc(pipeline, 0).b(() -> image);
        assertSame(image, pipeline.result);
        pipeline.b = new H.PendingCaptureRequest(7, null);
        // A null image fails pending request 7 with a CaptureRequestFailure carrying its id and a
        // fixed message.
        fc(pipeline, 0).b(() -> null);
        H.CaptureRequestFailure failure = (H.CaptureRequestFailure) pipeline.result;
        assertEquals(7, failure.requestId);
        assertEquals("Failed to acquire latest image", failure.exception.getMessage());
        var ise = new IllegalStateException();
        I.LatestImageSource broken = () -> { throw ise; };
        pipeline.b = new H.PendingCaptureRequest(8, null);
        // An exception from the source fails request 8 and is kept as the failure's cause.
        fc(pipeline, 0).b(broken);
        assertSame(ise, ((H.CaptureRequestFailure) pipeline.result).exception.getCause());
        pipeline.result = null;
        // Once request 8 has been failed, another throwing source leaves result null.
        fc(pipeline, 0).b(broken);
        assertNull(pipeline.result);
    }

    @Test
    public void onComplete_reportsEnabledOrErrorCode3() {
        var answers = new ArrayList<Object>();
        var callback = new E1.LocationEnabledCallback(new E1.MethodResult() {
            public void success(Object r) { answers.add(r); }
            public void error(String code, String m, Object d) { answers.add(code); }
        });
        // The first response maps to true and a response without states to false; a null result
        // and a failed task both map to the error code.
        Object[] results = {new Z2.LocationSettingsResponse(new Z2.SettingsResult(new Z2.SettingsStates(false, true))),
                new Z2.LocationSettingsResponse(new Z2.SettingsResult(null)), null, new Exception()};
        for (Object result : results) {
            var source = new TaskCompletionSource<Object>();
            if (result instanceof Exception) source.setException((Exception) result); else source.setResult(result);
            fc(callback, 0).onComplete(source.getTask());
        }
        assertEquals(Arrays.asList(true, false, "SERVICE_STATUS_ERROR", "SERVICE_STATUS_ERROR"), answers);
    }

    @Test
    public void then_continuesByType() throws Exception {
        var source = new TaskCompletionSource<Object>();
        source.setResult("done");
        var task = source.getTask();
        var latch = new CountDownLatch(1);
        fc(latch, 28).then(task);
        assertEquals(0, latch.getCount());
        var coordinator = new com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator();
        // Type 27 makes the coordinator send once and returns Boolean true.
        assertEquals(true, fc(coordinator, 27).then(task));
        assertEquals(1, coordinator.sent);
        boolean[] ran = {false};
        fc((Runnable) () -> ran[0] = true, 0).then(task);
        assertTrue(ran[0]);
    }

    @Test
    public void onFailure_reportsLookupError2() {
        var service = new C1.LastKnownLocationLookup();
        fc(service, 0).onFailure(new Exception());
        assertEquals(2, service.error);
    }

    @Test
    public void onSuccess_forwardsByType() {
        var seen = new ArrayList<Object>();
        fc(new D0.SuccessFunctionCallback(seen::add), 6).onSuccess("r");
        // Type 11 ignores the result and passes its own bound value, so seen receives own.
        fc(new E1.BoundValueHandler("own", seen::add), 11).onSuccess("ignored");
        assertEquals(Arrays.asList("r", "own"), seen);
        var service = new C1.LastKnownLocationLookup();
        var location = new Location("gps");
        fc(service, 0).onSuccess(location);
        assertSame(location, service.location);
    }
}
