/*
 * Bundles many small deferred actions behind one Runnable, and the type code chosen at
 * construction decides which action run performs on the target. Each branch casts target to the
 * class it needs, so a mismatched pairing fails only when run is called. Several branches read
 * state owned by the target, such as state codes, locks, queues and single-use completers. They
 * act only when that state allows it, and they clear single-use fields after use. Loading emoji
 * font metadata is the largest branch and lives in its own private helper.
 */
package app.camera

import G.DeferredCameraAction
import G.PendingImageAnalyzer
import G.AcquiredImage
import G.CapturePipelineHolder
import G.DeferredCameraStep

import I.DeferredImageStep

import X.VideoSetup

import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Trace
import android.util.Log

import androidx.lifecycle.K_2
import androidx.lifecycle.Lifecycle

import com.google.firebase.messaging.J_2

import java.nio.MappedByteBuffer
import java.util.ArrayDeque

/**
 * target and type never change after construction, but each run re-reads the target's current
 * state, so repeated runs can behave differently.
 */
class RunnableTask(
    @JvmField val target: Any,
    @JvmField val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            // Type 22 does nothing; the secondary constructor below creates this no-op.
            22 -> {}
            21 -> {
                val audioSource = target as a0.AudioSource
                // Only state index 1 stops reading, after first setting state 1. Index 2 only logs
                // a warning, and every other index does nothing.
                val state = z.AudioSourceStates.toStateIndex(audioSource.currentState)
                if (state != 1) {
                    if (state == 2) {
                        K.LogUtils.logWarning("AudioSource", "AudioSource is released. Calling stop() is a no-op.")
                    }
                } else {
                    audioSource.setState(1)
                    audioSource.stopReading()
                }
            }
            20 -> {
                val completer = (target as R.CompleterHolder).completer as j0.FutureCompleter
                completer.complete(null)
            }
            19 -> (target as X.DeferredRecorderStep).o()
            18 -> {
                val setup = (target as L5.EventInterceptorHolder).videoSetup as VideoSetup
                // Once retriesStopped is set, this run schedules no further retry; otherwise a
                // retry task with code 8 goes onto the recorder's executor.
                if (!setup.retriesStopped) {
                    K.LogUtils.logInfo("Recorder", "Retry setupVideo #" + setup.retryCount)
                    setup.recorder.taskScheduler().schedule(VideoSetupRetryTask(setup, setup.firstSetupArg, setup.secondSetupArg, 8), setup.recorder.executor)
                }
            }
            17 -> {
                // A null output map means there is nothing to notify; otherwise every output is
                // told once through c().
                val map = (target as H.CapturePipeline).a as R.OutputMap?
                if (map != null) {
                    for (output in map.values) {
                        (output as R.NotifiableOutput).c()
                    }
                }
            }
            16 -> {
                val node = target as S.FlaggedStepNode
                // The flag is set before a() runs, so a() already sees the node as triggered; type
                // 11 follows the same order.
                node.triggered = true
                node.a()
            }
            15 -> (target as R4.LooperMessageHandler).sendEmptyMessage(1)
            14 -> {
                val map = (target as C2.TaggedDebugLogger).outputs as R.OutputMap?
                if (map != null) {
                    for (output in map.values) {
                        (output as R.NotifiableOutput).c()
                    }
                }
            }
            13 -> (target as DeferredImageStep).b()
            12 -> (target as DeferredCameraAction).a()
            11 -> {
                val processor = target as R.FlaggedProcessor
                processor.isTriggered = true
                processor.a()
            }
            10 -> (target as R.SurfaceOutput).close()
            9 -> buildEmojiMetadata()
            8 -> {
                // Raises this thread's priority to the audio priority before running the wrapped
                // task; the priority stays raised after the task returns.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_AUDIO)
                (target as Runnable).run()
            }
            // Cancels the future, allowing its running work to be interrupted.
            7 -> (target as j0.CompleterFuture).cancel(true)
            6 -> {
                val callback = target as z.GatedStepCallback
                // Type 6 acts only while the owner's state code is 9, and type 5 only while it is
                // 4; in any other state the run does nothing.
                if (callback.stateOwner.stateCode == 9) {
                    callback.stateOwner.C()
                }
            }
            4 -> {
                // Only a pending capture request is notified; with none pending, the run does
                // nothing.
                val request = ((target as CapturePipelineHolder).pipeline as H.CapturePipeline).b as H.PendingCaptureRequest?
                if (request != null) {
                    request.callback.b()
                }
            }
            5 -> {
                val callback = target as z.GatedFlagCallback
                if (callback.stateOwner.stateCode == 4) {
                    callback.stateOwner.K(false)
                }
            }
            3 -> (target as DeferredCameraStep).o()
            2 -> {
                val analyzer = target as PendingImageAnalyzer
                // Clearing inFlightImage and taking the pending image happen under lock, so a frame
                // arriving concurrently is either left in pendingImage or handed to f, never lost or
                // processed twice.
                synchronized(analyzer.lock) {
                    analyzer.inFlightImage = null
                    val pendingImage: AcquiredImage? = analyzer.pendingImage
                    if (pendingImage != null) {
                        // pendingImage is cleared before f runs, so f never sees this image still pending.
                        analyzer.pendingImage = null
                        analyzer.f(pendingImage)
                    }
                }
            }
            1 -> {
                val owner = target as F.PendingCompleterHolder
                val completer = owner.completer
                if (completer != null) {
                    completer.complete(null)
                    // completer is cleared after completing so a second run does not complete it again.
                    owner.completer = null
                }
            }
            0 -> {
                // Forwards the camera access-priority change to the wrapped callback.
                val availabilityCallback = (target as AvailabilityCallbackWrapper).wrappedCallback
                availabilityCallback.onCameraAccessPrioritiesChanged()
            }
            23 -> {
                val audioSource = (target as X.AudioSourceConsumer).audioSource
                // The consumer is marked active first; reading starts immediately only if the
                // source is already in state 2.
                audioSource.consumerActive = true
                if (audioSource.currentState == 2) {
                    audioSource.startReading()
                }
            }
            24 -> {
                // Pauses, and possibly stops, a lifecycle. For example, with b = 0 and a = 0, one
                // run sets c, dispatches ON_PAUSE, then dispatches ON_STOP and sets d. With b = 0
                // and a = 1, only ON_PAUSE is dispatched. If c was already true from an earlier
                // run, ON_STOP can fire even when b is not 0.
                val owner = target as K_2
                val counter = owner.b
                val registry = owner.f
                if (counter == 0) {
                    owner.c = true
                    registry.e(Lifecycle.Event.ON_PAUSE)
                }
                if (owner.a == 0 && owner.c) {
                    registry.e(Lifecycle.Event.ON_STOP)
                    owner.d = true
                }
            }
            25 -> {
                val dispatcher = target as b5.QueuedTaskDispatcher
                val pending = dispatcher.pendingTasks
                // Drains queued tasks in order until the queue empties or dispatcher.stopMarker
                // becomes non-null, so a task that sets stopMarker stops the rest. Each entry is
                // removed only after it runs, so a task that throws stays at the head.
                while (pending.isNotEmpty() && dispatcher.stopMarker == null) {
                    val next = pending[0] as c5.QueuedTask
                    next.task.run()
                    pending.removeAt(0)
                }
            }
            26 -> {
                val queue = target as H.CapturePipeline
                // Persists the queue under its own lock so no other writer can change it during
                // the join. Each element is followed by the separator in d, so ["x","y"] with
                // separator "," is stored as "x,y,". commit() writes the value synchronously.
                synchronized(queue.a as ArrayDeque<*>) {
                    (queue.b as SharedPreferences).edit().putString(queue.prefsKey as String, (queue.a as ArrayDeque<*>).joinToString("") { "${it as String}${queue.d as String}" }).commit()
                }
            }
            27 -> {
                val bindRequest = target as J_2
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + bindRequest.a.action + " finishing."
                )
                // trySetResult does not throw if the task is already complete, so a late timeout
                // is harmless.
                bindRequest.b.trySetResult(null)
            }
            28 -> (target as e0.DeferredActionStep).b()
            else -> {
                val owner = target as f.PendingTaskHolder
                val pendingTask = owner.pendingTask
                // The pending task runs once and is then cleared; if it throws, pendingTask stays set.
                if (pendingTask != null) {
                    pendingTask.run()
                    owner.pendingTask = null
                }
            }
        }
    }

    /**
     * The Boolean only selects this overload; the task it builds is the no-op type 22.
     */
    constructor(source: L5.EventInterceptorHolder, unused: Boolean) : this(source, 22)

    /** Loads the emoji font, builds its metadata and reports it, or the failure, to the load callback. */
    private fun buildEmojiMetadata() {
        // Returns early when nobody is waiting for the result, so no font is fetched.
        val loader = target as L0.EmojiFontLoader
        synchronized(loader.lock) {
            if (loader.loadCallback == null) return
        }
        try {
            val fontInfo = loader.d()
            val resultCode = fontInfo.resultCode
            if (resultCode == 2) {
                synchronized(loader.lock) {
                    // Only waits until the lock is free
                }
            }
            // A result code of 2 also reaches this check after the wait above, so it is reported
            // as a failure too.
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }
            // Each Trace.beginSection is paired with an endSection in a finally block, so the
            // sections stay balanced when typeface creation or mapping throws.
            val metadata = try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                Trace.beginSection(b3.TraceSectionNames.truncateSectionName("TypefaceCompat.createFromFontInfo"))
                val typeface: Typeface? = try {
                    q0.TypefaceFactoryHolder.typefaceFactory.createFromFonts(loader.context, arrayOf(fontInfo), 0)
                } finally {
                    Trace.endSection()
                }
                val buffer: MappedByteBuffer? = L.UriFileMapper.mapFile(loader.context, fontInfo.uri)
                // A failure to map the font file or to create the typeface is thrown here and
                // reported through the catch below.
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                Trace.beginSection("EmojiCompat.MetadataRepo.create")
                try {
                    com.google.firebase.messaging.w_2(typeface, K.LogUtils.readEmojiMetadata(buffer))
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }
            synchronized(loader.lock) {
                // The callback is read again under the lock because it can become null while the
                // font loads; loader.clearLoadCallback() then runs on success and on failure alike.
                loader.loadCallback?.w(metadata)
            }
            loader.clearLoadCallback()
        } catch (t: Throwable) {
            synchronized(loader.lock) {
                loader.loadCallback?.v(t)
            }
            loader.clearLoadCallback()
        }
    }
}
