/*
 * Robolectric tests cover RunnableTask, which is built around a target object and an int type code
 * and, when run, performs the action that code selects on that target. The run helper builds and
 * runs one task at a time. Each test prepares a target, runs it under one code, sometimes twice,
 * and then checks the target's fields, callbacks, logs or futures. Running twice shows which
 * actions clear their own state so that a repeat does nothing. One test also uses the constructor
 * form that takes a boolean.
 */
package app.camera;

import static org.junit.Assert.*;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;

import androidx.lifecycle.K_2;
import androidx.lifecycle.Lifecycle.Event;
import androidx.lifecycle.LifecycleEventObserver;

import com.google.firebase.messaging.J_2;
import com.google.firebase.messaging.w_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class RunnableTaskTest {
    /**
     * Builds a fresh task for each call and invokes run() directly.
     */
    private static void run(Object target, int type) {
        new RunnableTask(target, type).run();
    }

    @Test
    public void audioSourceStartsAndStops() {
        var source = new a0.AudioSource(Runnable::run);
        var consumer = new X.AudioSourceConsumer(source);
        // Code 23 on the consumer marks it active but starts reading only once currentState is 2.
        run(consumer, 23);
        assertTrue(source.consumerActive && !source.reading);
        source.currentState = 2;
        run(consumer, 23);
        assertTrue(source.reading);
        // Code 21 stops reading and sets currentState to 1; in state 3 it leaves the state at 3
        // and logs that stop() is a no-op.
        run(source, 21);
        assertTrue(!source.reading && source.currentState == 1);
        source.currentState = 3;
        run(source, 21);
        assertEquals(3, source.currentState);
        assertEquals("AudioSource is released. Calling stop() is a no-op.", ShadowLog.getLogsForTag("AudioSource").get(0).msg);
    }

    @Test
    public void heldCompletersCompleteOnce() {
        var owner = new F.PendingCompleterHolder();
        var holder = new R.CompleterHolder();
        j0.FutureCompleter completer = owner.completer = new j0.FutureCompleter(), held = new j0.FutureCompleter();
        holder.completer = held;
        // Code 1 completes the owner's completer and clears the field, so the second run finds
        // nothing to complete; code 20 completes the holder's completer.
        run(owner, 1);
        run(owner, 1);
        run(holder, 20);
        assertTrue(owner.completer == null && completer.future.isDone() && held.future.isDone());
    }

    @Test
    public void stepsRunAndType22DoesNothing() {
        int[] runs = {0};
        run(new S.FlaggedStepNode() { public void a() { runs[0] += triggered ? 1 : 0; } }, 16);
        run(new R.FlaggedProcessor() { public void a() { runs[0] += isTriggered ? 1 : 0; } }, 11);
        run((G.DeferredCameraStep) () -> runs[0]++, 3);
        run((G.DeferredCameraAction) () -> runs[0]++, 12);
        run((I.DeferredImageStep) () -> runs[0]++, 13);
        run((X.DeferredRecorderStep) () -> runs[0]++, 19);
        run((e0.DeferredActionStep) () -> runs[0]++, 28);
        new RunnableTask(new L5.EventInterceptorHolder(), true).run();
        // The count of seven is the five lambdas plus both flagged steps, so codes 16 and 11 set
        // the triggered flag before calling a(); the boolean-form task only has to finish without
        // throwing.
        assertEquals(7, runs[0]);
    }

    @Test
    public void videoSetupIsRetried() {
        var calls = new ArrayList<Object>();
        var recorder = new recording.VideoRecorder();
        // The recorder's executor records "executor" and then runs the task inline.
        recorder.executor = task -> { calls.add("executor"); task.run(); };
        var setup = new X.VideoSetup(recorder) {
            public void setupVideo(Object a, Object b) { calls.add(a); calls.add(b); }
        };
        setup.firstSetupArg = "in";
        setup.retryCount = 2;
        var source = new L5.EventInterceptorHolder();
        source.videoSetup = setup;
        // With retryCount 2, code 18 goes through the executor once, calls setupVideo with "in"
        // and null, and logs "Retry setupVideo #2".
        run(source, 18);
        setup.retriesStopped = true;
        // After retriesStopped is set, a second run adds nothing to calls.
        run(source, 18);
        assertEquals(Arrays.asList("executor", "in", null), calls);
        assertEquals("Retry setupVideo #2", ShadowLog.getLogsForTag("Recorder").get(0).msg);
    }

    @Test
    public void everyOutputInMapIsActedOn() {
        int[] runs = {0};
        var outputs = new R.OutputMap();
        R.NotifiableOutput output = () -> runs[0]++;
        outputs.put(1, output);
        // The same output is stored under keys 1 and 2, so acting on every map entry counts 2.
        outputs.put(2, output);
        var pipeline = new H.CapturePipeline();
        pipeline.a = outputs;
        run(pipeline, 17);
        var logger = new C2.TaggedDebugLogger("t");
        // With no outputs set, the logger's run does nothing; once it is given the map, it counts
        // 2 more, for 4 in total.
        run(logger, 14);
        logger.outputs = outputs;
        run(logger, 14);
        assertEquals(4, runs[0]);
    }

    @Test
    public void postsMessageOne() {
        var handler = new R4.LooperMessageHandler(Looper.getMainLooper());
        // Code 15 sends message 1 to the handler; it is still pending because the looper is never
        // idled.
        run(handler, 15);
        assertTrue(handler.hasMessages(1));
    }

    @Test
    public void closingOutputCompletesCloseFuture() {
        var output = new R.SurfaceOutput();
        // closed is the future obtained through a ForwardingCallback over the output; code 10 on
        // the output completes it.
        var closed = core.FutureFactory.getFuture(new app.adapter.ForwardingCallback(output, 20));
        run(output, 10);
        assertTrue(closed.isDone());
    }

    @Test
    public void emojiFontLoadReportsOnce() throws Exception {
        // The font file holds three bytes, so a successful load reports a buffer with 3 bytes
        // remaining.
        var font = Uri.fromFile(Files.write(Files.createTempFile("e", ".ttf"), new byte[3]).toFile());
        var got = new ArrayList<Object>();
        var callback = new L0.LoadCallback() {
            public void w(w_2 metadata) { got.add(((ByteBuffer) metadata.b).remaining()); }
            public void v(Throwable error) { got.add(error.getMessage()); }
        };
        // Result code 0 loads and code 2 fails; each loader runs twice under code 9.
        for (int code : new int[] {0, 2}) {
            var loader = new L0.EmojiFontLoader(RuntimeEnvironment.getApplication(), null, callback) {
                public L0.FontInfo d() {
                    got.add("fetch");
                    return new L0.FontInfo(font, code);
                }
            };
            run(loader, 9);
            run(loader, 9);
        }
        // Each loader fetches and reports only on its first run, and code 2 turns into the error
        // "fetchFonts result is not OK. (2)".
        assertEquals(List.of("fetch", 3, "fetch", "fetchFonts result is not OK. (2)"), got);
    }

    @Test
    public void runsTaskAtRaisedPriority() {
        int[] priority = {0};
        // Code 8 runs the runnable at a raised thread priority, read inside it as -16.
        run((Runnable) () -> priority[0] = Process.getThreadPriority(Process.myTid()), 8);
        assertEquals(-16, priority[0]);
    }

    @Test
    public void cancelsFuture() {
        var future = new j0.CompleterFuture();
        // Code 7 cancels the future.
        run(future, 7);
        assertTrue(future.isCancelled());
    }

    @Test
    public void stepsRunOnlyInTheirState() {
        var calls = new ArrayList<String>();
        var owner = new z.StateOwner() {
            public void C() { calls.add("C"); }
            public void K(boolean flag) { calls.add("K" + flag); }
        };
        // For each state, code 6 runs a GatedStepCallback and code 5 runs a GatedFlagCallback over
        // the same owner.
        for (int state : new int[] {4, 9}) {
            owner.stateCode = state;
            run(new z.GatedStepCallback(owner), 6);
            run(new z.GatedFlagCallback(owner), 5);
        }
        // In state 4 only the flag callback acts, calling K(false); in state 9 only the step
        // callback acts, calling C.
        assertEquals(List.of("Kfalse", "C"), calls);
    }

    @Test
    public void signalsPendingRequestOnly() {
        int[] signals = {0};
        var target = new G.CapturePipelineHolder();
        var pipeline = new H.CapturePipeline();
        target.pipeline = pipeline;
        // Code 4 signals nothing while no request is pending; once a PendingCaptureRequest is set,
        // a run signals it once.
        run(target, 4);
        pipeline.b = new H.PendingCaptureRequest(7, () -> signals[0]++);
        run(target, 4);
        assertEquals(1, signals[0]);
    }

    @Test
    public void pendingImageIsAnalyzedOnceUnderLock() {
        var seen = new ArrayList<Object>();
        var analyzer = new G.PendingImageAnalyzer() {
            // The override records the image it receives, pendingImage at that moment, and whether
            // the lock is held.
            public void f(G.AcquiredImage image) { seen.addAll(Arrays.asList(image, pendingImage, Thread.holdsLock(lock))); }
        };
        var image = new G.AcquiredImage() {};
        analyzer.inFlightImage = analyzer.pendingImage = image;
        // Code 2 passes the image to f with pendingImage already null and the lock held, then
        // clears inFlightImage, so the second run finds nothing to analyze.
        run(analyzer, 2);
        run(analyzer, 2);
        assertNull(analyzer.inFlightImage);
        assertEquals(Arrays.asList(image, null, true), seen);
    }

    @Test
    public void forwardsAccessPrioritiesChanged() {
        int[] calls = {0};
        // Code 0 forwards onCameraAccessPrioritiesChanged to the key through the inline executor.
        run(new AvailabilityCallbackWrapper(Runnable::run, new compat.CameraKey() {
            public void onCameraAccessPrioritiesChanged() { calls[0]++; }
        }), 0);
        assertEquals(1, calls[0]);
    }

    @Test
    public void pauseAndStopRules() {
        var owner = new K_2();
        var events = new ArrayList<Event>();
        owner.f.addObserver((LifecycleEventObserver) (o, e) -> events.add(e));
        owner.a = 1;
        // With the first field set to 1, code 24 dispatches only ON_PAUSE.
        run(owner, 24);
        assertEquals(List.of(Event.ON_PAUSE), events);
        owner.a = 0;
        owner.b = 1;
        // After the fields are switched, a second run adds ON_STOP, and d becomes true.
        run(owner, 24);
        assertEquals(List.of(Event.ON_PAUSE, Event.ON_STOP), events);
        assertTrue(owner.d);
    }

    @Test
    public void drainStopsOnLAndKeepsThrowingTask() {
        var queue = new b5.QueuedTaskDispatcher();
        int[] ran = {0};
        queue.pendingTasks.add(new c5.QueuedTask(() -> ran[0]++));
        queue.pendingTasks.add(new c5.QueuedTask(() -> queue.stopMarker = "closed"));
        queue.pendingTasks.add(new c5.QueuedTask(() -> { throw new IllegalStateException(); }));
        // Code 25 runs queued tasks in order and stops after the one that sets stopMarker, so the
        // throwing task is not reached and ran stays at 1.
        run(queue, 25);
        assertEquals(1, ran[0]);
        queue.stopMarker = null;
        // With the marker cleared, the next run throws IllegalStateException, and one task remains
        // queued.
        assertThrows(IllegalStateException.class, () -> run(queue, 25));
        assertEquals(1, queue.pendingTasks.size());
    }

    @Test
    public void queueIsSavedWithSeparators() {
        var prefs = RuntimeEnvironment.getApplication().getSharedPreferences("q", 0);
        var queue = new H.CapturePipeline();
        queue.a = new ArrayDeque<>(List.of("x", "y"));
        queue.b = prefs;
        queue.prefsKey = "k";
        queue.d = ";";
        // Code 26 writes each entry followed by the separator, giving "x;y;" under the key "k".
        run(queue, 26);
        assertEquals("x;y;", prefs.getString("k", null));
    }

    @Test
    public void slowServiceIntentIsFinished() {
        var request = new J_2(new Intent("act"));
        // Code 27 completes the task held by the request and logs that the service took too long
        // with intent "act".
        run(request, 27);
        assertTrue(request.b.getTask().isSuccessful());
        assertEquals("Service took too long to process intent: act finishing.", ShadowLog.getLogsForTag("FirebaseMessaging").get(0).msg);
    }

    @Test
    public void pendingTaskRunsOnce() {
        var owner = new f.PendingTaskHolder();
        int[] runs = {0};
        owner.pendingTask = () -> runs[0]++;
        // Code 29 runs the pending task and clears it, so the second run adds nothing.
        run(owner, 29);
        run(owner, 29);
        assertEquals(1, runs[0]);
        owner.pendingTask = () -> { throw new IllegalStateException(); };
        // Code 99 ends in IllegalStateException, and pendingTask is still set afterwards.
        assertThrows(IllegalStateException.class, () -> run(owner, 99));
        assertNotNull(owner.pendingTask);
    }
}
