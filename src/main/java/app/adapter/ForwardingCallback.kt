/*
 * A single adapter class implements a set of callback and function interfaces, and the integer
 * type given at construction picks what each callback does with the one target object. Each
 * override casts target to the class its branch expects and either forwards to a helper, stores a
 * completer on the target, or schedules work that completes one later. The two fields are set once
 * and shared by every method. A type whose target does not match its branch fails with a
 * ClassCastException only when the callback fires, not at construction.
 */
package app.adapter

import A.ObservableValue

import C4.SessionEvent
import C4.SessionEventCodec

import G.ImageAcquisitionException
import G.AcquiredImage
import G.ImageAvailableCounter

import G0.FunctionWrapper

import H.CapturePipeline

import I.ImageAvailableListener
import I.LatestImageSource

import I4.InstanceConstructor

import R.SettableSurface

import X.AudioSourceReleaseTask

import Z2.LocationSettingsResponse

import android.content.ClipData
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.util.Log

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.CrashlyticsRegistrar
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker

import j0.CompleterAttacher

import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledThreadPoolExecutor

import o5.BackgroundExecutors

import r.ContentReceiverView

/**
 * The cast to Constructor<Any>, the cast to Class<Any> and the Task listener parameters are
 * unchecked generic casts, which this suppresses.
 */
@Suppress("UNCHECKED_CAST")
class ForwardingCallback(
    @JvmField val target: Any,
    @JvmField val type: Int
): M.MappingFunction,
    ImageAvailableListener,
    Continuation<Any?, Any?>,
    a4.DependencyAvailableListener,
    CompleterAttacher,
    InstanceConstructor,
    OnCompleteListener<Any?>,
    y3.ComponentFactory,
    OnSuccessListener<Any?>,
    OnFailureListener,
    f2.EventBytesEncoder
{
    // Creates an object reflectively: type 17 calls the target's no-argument constructor, and any
    // other type allocates an instance of the target class through I4.InstanceAllocator. Every
    // failure is rethrown as a RuntimeException that names the constructor or class.
    override fun d(): Any? {
        return when (type) {
            17 -> {
                val constructor = target as Constructor<Any>
                try {
                    constructor.newInstance()
                } catch (e1: InstantiationException) {
                    // Constructor.newInstance throws InstantiationException when the declaring
                    // class is abstract, so the cause is passed on unchanged.
                    throw RuntimeException(
                        "Failed to invoke constructor '${L4.ConstructorDescriber.describe(constructor)}' with no args", e1
                    )
                } catch (e: InvocationTargetException) {
                    // The wrapper's cause is passed on instead of the wrapper itself, so the trace
                    // shows the exception the constructor threw.
                    throw RuntimeException(
                        "Failed to invoke constructor '${L4.ConstructorDescriber.describe(constructor)}' with no args",
                        e.cause
                    )
                } catch (e: IllegalAccessException) {
                    throw RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.12.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e)
                }
            }
            else -> {
                // Every type other than 17 takes this branch, so the target must then be a Class.
                val cls = target as Class<Any>
                try {
                    I4.InstanceAllocator.instance.newInstance(cls)
                } catch (e: Exception) {
                    throw RuntimeException("Unable to create instance of $cls. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e)
                }
            }
        }
    }

    // Delivers IME-committed content to the target view. On API 25 and up with bit 0 of i1 set (i1
    // = 1 or 3, but not 2), permission is requested first, and a failure returns false without
    // delivering anything. The result is true only when the receiver consumed all of the content.
    fun commitContent(inputContentInfo: w4.InputContentHolder, i1: Int, bundle: Bundle?): Boolean {
        var bundle = bundle
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            if ((i1 and 1) != 0) {
                try {
                    (inputContentInfo.contentInfo as ImeContentInfo).k()
                } catch (e: Exception) {
                    Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                    return false
                }
                val obj = (inputContentInfo.contentInfo as ImeContentInfo).g() as Parcelable
                // A new Bundle, or a copy of the caller's, is filled so the caller's bundle is
                // never modified by putParcelable.
                bundle = if (bundle == null) {
                    Bundle()
                } else {
                    Bundle(bundle)
                }
                bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", obj)
            }
        }
        val content = inputContentInfo.contentInfo as ImeContentInfo
        val clipData = ClipData(content.getDescription(), ClipData.Item(content.i()))
        // Both builders get the same single-item ClipData and source value 2; only the class
        // differs by API level.
        val builder: z0.ContentInfoBuilder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            v1.PlatformContentBuilder(clipData, 2)
        } else {
            val compatBuilder = z0.CompatContentBuilder()
            compatBuilder.clipData = clipData
            compatBuilder.source = 2
            compatBuilder
        }
        builder.f(content.m())
        builder.c(bundle)
        // performReceiveContent returns the part the receiver did not consume, so null means
        // everything was accepted.
        return z0.ReceiveContentCompat.performReceiveContent(target as ContentReceiverView, builder.b()) == null
    }

    override fun e(container: z.ComponentContainer): Any? {
        return CrashlyticsRegistrar.a(target as CrashlyticsRegistrar, container)
    }

    // Attaches a future's completer and returns a label for that future. Types 20, 19 and 5 store
    // the completer on the target for later completion. Type 16 and the fallback pass it to a task
    // on an executor, so this method returns before the completer is completed.
    override fun L(c: j0.FutureCompleter): Any? {
        when (type) {
            20 -> {
                val surfaceOutput = target as R.SurfaceOutput
                surfaceOutput.closeCompleter = c
                return "SurfaceOutputImpl close future complete"
            }
            19 -> {
                val settableSurface = target as SettableSurface
                settableSurface.completer = c
                return "SettableFuture hashCode: ${settableSurface.hashCode()}"
            }
            16 -> {
                val fetcher = target as ObservableValue
                BackgroundExecutors.backgroundExecutor().execute(
                    B3.ValueDeliveryRunnable(17, fetcher, c)
                )
                // The uptime stamp makes labels of repeated fetches on the same object
                // distinguishable.
                return "$fetcher [fetch@" + SystemClock.uptimeMillis() + "]"
            }
            5 -> {
                val requestListener = target as A.RequestCompleteListener
                requestListener.completer = c
                return "RequestCompleteListener[$requestListener]"
            }
        }
        // Every type not matched above, including unlisted ones, treats the target as an
        // AudioSource.
        val audioSource = target as a0.AudioSource
        audioSource.executor.execute(
            AudioSourceReleaseTask(5, audioSource, c)
        )
        return "AudioSource-release"
    }

    // Handles a deferred dependency becoming available, choosing the handler by type.
    override fun c(handle: a4.DeferredDependencyHandle) {
        when (type) {
            25 -> {
                CrashlyticsNativeComponentDeferredProxy.b(target as CrashlyticsNativeComponentDeferredProxy, handle)
            }
            1 -> {
                val holder = target as B3.DeferredValueHolder
                // Type 1 accepts only a handle whose value is null and then clears the holder; a
                // non-null value throws a ClassCastException before the holder is touched.
                if (handle.get() != null) {
                    throw ClassCastException()
                }
                holder.deferredDependency.set(null)
            }
            3 -> {
                val holder = target as B3.DeferredValueHolder
                // Type 3 stores the provided value; a value of another class fails this cast and
                // leaves the holder unchanged.
                val value = handle.get() as x3.DeferredDependency
                holder.deferredDependency.set(value)
            }
            2 -> {
                handle.get()
                // Type 2 reads the handle and then throws whatever the value is.
                throw ClassCastException()
            }
            else -> {
                // Every other type forwards the handle to the remote-config proxy.
                RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener, handle)
            }
        }
    }

    override fun apply(o: Any): n3.MappedValue {
        return (target as FunctionWrapper).invoke(o) as n3.MappedValue
    }

    // Encodes a session event to a string with the shared encoder, then returns its UTF-8 bytes.
    override fun apply_2(o: Any): ByteArray {
        val event = o as SessionEvent
        val encoded: String = SessionEventCodec.encoder.W(event)
        Log.d("EventGDTLogger", "Session Event Type: SESSION_START")
        return encoded.toByteArray(G5.CharsetConstants.utf8)
    }

    // Called when the reader has an image ready. Type 14 counts the notification and lets the
    // counter take the latest image. Any other type completes or fails the pipeline's pending
    // capture request.
    override fun b(reader: LatestImageSource) {
        when (type) {
            14 -> {
                val t0 = target as ImageAvailableCounter
                // The counter is incremented under t0.lock, but takeLatestImage is called after the
                // lock is released.
                synchronized(t0.lock) {
                    t0.availableCount++
                    Unit
                }
                t0.takeLatestImage(reader)
            }
            else -> {
                val pipeline = target as CapturePipeline
                try {
                    // acquireLatestImage can return null or throw IllegalStateException. Both fail
                    // the pending request with the same message, and only the exception path
                    // carries a cause. When no request is pending, nothing happens in either case.
                    val image: AcquiredImage? = reader.acquireLatestImage()
                    if (image != null) {
                        pipeline.completeWithImage(image)
                    } else {
                        val request = pipeline.b as H.PendingCaptureRequest?
                        if (request != null) {
                            val requestId = request.id
                            val adapterExceptionWrapper = ImageAcquisitionException("Failed to acquire latest image", null)
                            pipeline.failPendingRequest(H.CaptureRequestFailure(requestId, adapterExceptionWrapper))
                        }
                    }
                } catch (e: IllegalStateException) {
                    val request = pipeline.b as H.PendingCaptureRequest?
                    if (request != null) {
                        val adapterExceptionWrapper2 = ImageAcquisitionException("Failed to acquire latest image", e)
                        pipeline.failPendingRequest(H.CaptureRequestFailure(request.id, adapterExceptionWrapper2))
                    }
                }
            }
        }
    }

    // Turns a location-settings Task into a boolean success or an error reply. A failed task and a
    // null response both send error 3.
    override fun onComplete(task: Task<Any?>) {
        val callback = target as E1.LocationEnabledCallback;
        if (!task.isSuccessful) {
            callback.result.error(
                A3.LocationErrorStrings.errorCode(3),
                A3.LocationErrorStrings.errorMessage(3),
                null
            );
            return;
        }

        val response = task.result as LocationSettingsResponse?;
        if (response != null) {
            val states = response.settingsResult.states;
            // Null states make both flags false, so the reply is success(false) rather than an
            // error; one usable source is enough for true.
            val firstEnabled = states != null && states.firstSourceUsable;
            val secondEnabled = states != null && states.secondSourceUsable;
            val enabled = firstEnabled || secondEnabled;
            callback.result.success(enabled);
        } else {
            callback.result.error(
                A3.LocationErrorStrings.errorCode(3),
                A3.LocationErrorStrings.errorMessage(3),
                null
            );
        }
    }

    // Task continuation: type 28 passes the task to a latch helper, 27 to the session coordinator,
    // and every other type to the worker with the target as a Runnable. The helper's return value
    // becomes the continuation's result.
    override fun then(task: Task<Any?>): Any? {
        return when (type) {
            28 -> {
                Utils.a(target as CountDownLatch, task)
            }
            27 -> {
                SessionReportingCoordinator.b(target as SessionReportingCoordinator, task)
            }
            else -> {
                val runnable = target as Runnable
                CrashlyticsWorker.d(runnable, task)
            }
        }

    }

    // The exception is neither logged nor passed on; the lookup only receives failure code 2.
    override fun onFailure(e: Exception) {
        Log.e("Geolocator", "Error trying to get last the last known GPS location")
        val geolocatorLocationService = target as C1.LastKnownLocationLookup
        geolocatorLocationService.onLookupFailed(2)
    }

    // Types 6 to 9 forward the task result. Type 11 ignores the result and handles the target's
    // own bound value. Every other type expects a non-null Location, and a null result fails the
    // cast.
    override fun onSuccess(result: Any?) {
        when (type) {
            6, 7, 8, 9 -> {
                val callback = target as D0.SuccessFunctionCallback;
                callback.invoke(result)
            }
            11 -> {
                val handlerContext = target as E1.BoundValueHandler
                handlerContext.handle(handlerContext.boundValue)
            }
            else -> {
                val location = result as Location;
                val callback = target as C1.LastKnownLocationLookup;
                callback.onLocationFound(location);
            }
        }
    }

    // The marker argument only selects this overload; the executor becomes the target with type 2.
    constructor(executor: ScheduledThreadPoolExecutor, unused: F3.ForwardingTypeMarker) : this(executor, 2)
}
