/*
 * Bundles many unrelated helpers behind one class: camera2 device, session and manager wrappers,
 * use-case attach bookkeeping, an image-reader proxy, helpers that read a keyed node store and
 * build indexed query events, an emoji span applier, a notification configurer, a messenger-task
 * continuation and a chooser of object-creation factories. Each instance keeps only its kind and
 * two untyped slots, and each method casts those slots to the types it needs. A method therefore
 * only works on an instance whose slots were filled by the matching constructor; any other pairing
 * fails with ClassCastException. Some instances hold another CameraDispatcher in a slot and reach
 * through it, such as a handler-and-map helper or a capture-progress record.
 */
package app.camera;

import app.adapter.ForwardingCallback;

import capture.CaptureFailure;
import capture.CaptureOwner;
import capture.CaptureProgress;
import capture.CaptureRequestState;
import capture.CaptureSubmission;
import capture.RequestId;

import checks.Assertions;
import checks.ResultConsumer;

import collections.SortedEntries;

import common.IconRef;
import common.NotificationRequest;
import common.SpanFactory;

import compat.CameraKey;
import compat.Utils;

import concurrency.CancelableFuture;
import concurrency.FutureHolder;

import conversion.ValueConverter;

import core.CameraInfoException;
import core.CameraUnavailableException;
import core.CancellationFailure;
import core.CaptureException;
import core.FutureFactory;
import core.ImageReference;
import core.ImageWrapper;
import core.SurfaceEvent;

import coroutines.Suspension;

import dispatch.ExecutorProvider;

import emoji.EmojiMetadata;
import emoji.EmojiSpanImpl;
import emoji.SpanApplier;
import emoji.SpannableHolder;

import executors.CallbackExecutor;
import executors.ExecutorWrapper;

import flow.UpstreamFlow;
import flow.ValueCollector;
import flow.ValueFlow;

import futures.CompletionCallback;

import geocoder.GeocodeCallback;
import geocoder.GeocodeListener;

import geocoding.GeocoderCompat;

import holders.CustomTypeHolder;

import impl.FrameListener;
import impl.ImageCallback;
import impl.ImageReceiver;
import impl.ImageStream;
import impl.ListenerEntry;
import impl.PhysicalCameraMap;
import impl.RequestSource;
import impl.SessionConfigs;
import impl.UseCaseAttachState;
import impl.UseCaseConfig;
import impl.UseCaseSpec;
import impl.UseCaseState;

import info.ImageInfoWrapper;

import instances.EnumFactory;
import instances.ErrorAdapter;
import instances.InstanceFactory;
import instances.Validators;

import intrinsics.SuspendState;

import io.ByteWriter;
import io.SocketEvent;

import logging.CameraLog;

import mapping.FlowMapper;
import mapping.MappingCollector;

import messaging.DirectExecutor;
import messaging.MessengerClient;
import messaging.MessengerCompat;
import messaging.ResultUnwrapper;

import metadata.ImageInfo;

import node.Index;
import node.IndexKey;
import node.IndexedNode;
import node.NodeEntry;
import node.NodeKey;
import node.NodeSnapshot;
import node.Nodes;

import nodes.NodeFactory;

import notifications.NotificationBuilder;
import notifications.NotificationNotifier;

import params.InputConfig;
import params.OutputConfig;
import params.SessionConfig;
import params.SessionSpec;

import pending.PendingResult;
import app.tasks.TaskRunnable;

import quirks.DeviceQuirks;

import reflection.ReflectionHelper;

import runnables.ListenerRelay;
import runnables.RelayTask;

import sizes.OutputSizeTable;

import store.CameraRegistry;
import store.IndexFilter;
import store.NodeStore;
import store.ObjectValidator;
import store.PersistedWrite;
import store.ResultHolder;
import store.StoreEngine;
import store.StoreFactory;
import store.StoreHolder;
import store.StoreKey;
import store.StoreRunnable;

import storeutil.EventTarget;
import storeutil.PathChecks;
import storeutil.TaskPair;
import storeutil.Utilities;
import storeutil.ValueHolder;

import support.ImageReaderWrapper;
import support.LogWrapper;
import support.ResultCallback;
import support.TaskExecutor;

import tasks.CollectionAdapterFactory;
import tasks.SetValueRunnable;
import tasks.WriteError;

import threads.Threads;

import types.TypeInfo;

import units.UnitValue;

import view.FilterState;
import view.IndexComparator;
import view.IndexEntry;
import view.QueryState;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.InputConfiguration;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.ArrayMap;
import android.util.Log;
import android.util.Pair;
import android.util.Size;
import android.view.Surface;

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk;
import androidx.lifecycle.E;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.Executor;

// Multi-purpose holder: `kind` selects which role the two slots play.
public class CameraDispatcher implements ValueFlow, Continuation, ResultCallback, CompletionCallback, ImageReceiver, ImageStream, SpanApplier {
    /**
     * Fixed at construction. save, onFailure, onSuccess, toString and the int-based constructors
     * branch on it; every other method ignores it and relies only on what the slots hold.
     */
    public final int kind;
    /**
     * Public and mutable: wrapImage, configureNotification, handleEmoji and the kind-19 failure
     * path reassign these slots after construction, so readers must not cache their values.
     */
    public Object primary;
    public Object secondary;

    /**
     * The parameter order is secondary before primary, the reverse of the (kind, primary,
     * secondary) constructor; the boolean is accepted but not stored.
     */
    public CameraDispatcher(int kind, Object secondary, Object primary, boolean swapped) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Copies the map's values, not its keys, in insertion order while holding the lock object in
     * primary, the same lock addCameras takes. Callers get an independent set they can iterate
     * without the lock while cameras are still being added.
     */
    public LinkedHashSet emptyCameraIds() {
        synchronized (this.primary) {
            return new LinkedHashSet(((LinkedHashMap) this.secondary).values());
        }
    }

    /**
     * Gives the snapshot from the FilterState in secondary only when its matched flag is set; an
     * unmatched state yields null rather than an empty node.
     */
    public NodeSnapshot rightmostEntry() {
        return ((FilterState) this.secondary).matched ? ((FilterState) this.secondary).entry.value : null;
    }

    /**
     * Same rule as rightmostEntry, applied to the FilterState in primary.
     */
    public NodeSnapshot leftmostEntry() {
        return ((FilterState) this.primary).matched ? ((FilterState) this.primary).entry.value : null;
    }

    public CameraDispatcher withPrimaryEntry(IndexedNode indexedNode, boolean matched, boolean filtered) {
        // Builds a new kind-28 instance through the (kind, primary, secondary) constructor:
        // primary becomes a fresh FilterState from the arguments and secondary is shared with this
        // instance, which is left unchanged.
        return new CameraDispatcher(28, new FilterState(indexedNode, matched, filtered), (FilterState) this.secondary);
    }

    @Override
    public void save(String status, String reason) {
        // Both branches turn status and reason into the same WriteError first. Only kind 13 routes
        // it through a store holder and result events; every other kind treats primary as a
        // persisted write and secondary as the engine.
        switch (this.kind) {
            case 13: {
                WriteError writeError = StoreEngine.errorFor(status, reason);
                // handleError returns the events caused by the failure, and they are raised right
                // away on the result holder's event target.
                List list = ((StoreHolder) this.primary).handleError(writeError);
                ((ResultHolder) this.secondary).events.raise(list);
                return;
            }
            default: {
                WriteError writeError = StoreEngine.errorFor(status, reason);
                PersistedWrite persistedWrite = (PersistedWrite) this.primary;
                StoreKey storeKey = persistedWrite.path;
                StoreEngine storeEngine = (StoreEngine) this.secondary;
                // The failure is logged first and then reported for that write's id and path, so a
                // listener waiting on writeId sees the error even though the write was persisted.
                StoreEngine.logWriteFailure(storeEngine, "Persisted write", storeKey, writeError);
                StoreEngine.completeWrite(storeEngine, persistedWrite.writeId, persistedWrite.path, writeError);
                return;
            }
        }
    }

    public Task setValue(Object value, NodeSnapshot priority) {
        // Validation runs in a fixed order: path, then the raw object against that path, then the
        // converted value. A failure in any step throws before anything is scheduled, so no task
        // is created for invalid input.
        StoreKey storeKey = (StoreKey) this.secondary;
        PathChecks.validatePath(storeKey);
        new ObjectValidator(storeKey).validate(value);
        Object converted = ValueConverter.convert(value);
        PathChecks.validateValue(converted);
        NodeSnapshot nodeSnapshot = NodeFactory.create(converted, priority);
        // The pair's task is returned to the caller, and the SetValueRunnable holds the pair so it
        // can complete that task once the engine runs the write.
        TaskPair taskPair = Utilities.newTaskPair();
        SetValueRunnable setValueRunnable = new SetValueRunnable(this, nodeSnapshot, taskPair, 0);
        ((StoreEngine) this.primary).schedule(setValueRunnable);
        return (Task) taskPair.task;
    }

    /**
     * Walks the use-case map in insertion order and keeps the spec of each entry whose active flag
     * is set; the returned collection is a read-only copy, so later map changes do not show
     * through.
     */
    public Collection getAttachedUseCases() {
        ArrayList arrayList = new ArrayList();
        Iterator it = ((LinkedHashMap) this.secondary).entrySet().iterator();
        while (it.hasNext()) {
            UseCaseState useCaseState = (UseCaseState) ((Map.Entry) it.next()).getValue();
            if (useCaseState.active) {
                arrayList.add(useCaseState.spec);
            }
        }
        return Collections.unmodifiableCollection(arrayList);
    }

    /**
     * Same walk as getAttachedUseCases but collects each active entry's session config instead of
     * its spec.
     */
    public Collection getAttachedSurfaces() {
        ArrayList arrayList = new ArrayList();
        Iterator it = ((LinkedHashMap) this.secondary).entrySet().iterator();
        while (it.hasNext()) {
            UseCaseState useCaseState = (UseCaseState) ((Map.Entry) it.next()).getValue();
            if (useCaseState.active) {
                arrayList.add(useCaseState.sessionConfig);
            }
        }
        return Collections.unmodifiableCollection(arrayList);
    }

    /**
     * Adds the spec of every active use case to a fresh UseCaseAttachState and logs their keys
     * with the camera id in primary; a kind-24 instance holds exactly this String-and-map pair.
     */
    public UseCaseAttachState getSessionConfig() {
        UseCaseAttachState useCaseAttachState = new UseCaseAttachState();
        ArrayList arrayList = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) this.secondary).entrySet()) {
            UseCaseState useCaseState = (UseCaseState) entry.getValue();
            if (useCaseState.active) {
                useCaseAttachState.add(useCaseState.spec);
                arrayList.add((String) entry.getKey());
            }
        }
        CameraLog.debug("UseCaseAttachState", "All use case: " + arrayList + " for camera: " + ((String) this.primary));
        return useCaseAttachState;
    }

    public void updateUseCase(String str, UseCaseSpec useCaseSpec, SessionConfigs newSessionConfig, UseCaseConfig useCaseConfig, List list) {
        // Keys not already in the map are ignored, so this can change an existing use case but
        // never add one.
        if (!((LinkedHashMap) this.secondary).containsKey(str)) {
            return;
        }
        UseCaseState useCaseState = new UseCaseState(useCaseSpec, newSessionConfig, useCaseConfig, list);
        UseCaseState useCaseState2 = (UseCaseState) ((LinkedHashMap) this.secondary).get(str);
        // The replacement state copies active and attached from the old entry. For example, an
        // active but unattached use case stays active and unattached after new configs are stored.
        useCaseState.active = useCaseState2.active;
        useCaseState.attached = useCaseState2.attached;
        ((LinkedHashMap) this.secondary).put(str, useCaseState);
    }

    public Set getMultiResolutionSurfaceCombos() throws CameraException {
        // Always reports no combinations, whatever camera or slots the instance holds.
        return Collections.emptySet();
    }

    public static ArrayList extractSurfaces(List list) {
        // Presized to the input length; each OutputConfig's source surface is added in input
        // order, so surfaces line up with their configs by index.
        ArrayList arrayList = new ArrayList(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(((OutputConfig) it.next()).source.surface());
        }
        return arrayList;
    }

    public static String describeInstantiationError(Class cls) {
        // The interface check comes first because interface modifiers also carry the abstract bit,
        // so the abstract test alone would give interfaces the abstract-class message. A concrete
        // class returns null, meaning there is no error to report.
        int modifiers = cls.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: ".concat(cls.getName());
        }
        if (Modifier.isAbstract(modifiers)) {
            return "Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator" + " or a TypeAdapter for this type. Class name: " + cls.getName() + "\nSee " + "https://github.com/google/gson/blob/main/Troubleshooting.md#".concat("r8-abstract-class");
        }
        return null;
    }

    public void publishMutations(SocketEvent socketEvent) {
        ((TaskExecutor) this.secondary).callbackExecutor.execute(new TaskRunnable(4, this, socketEvent, false));
    }

    public void raiseEvent(String str) {
        // Pairs the message with the logger created for a kind-27 instance and runs it on that
        // instance's event target, keeping event raising off the caller's thread.
        StoreRunnable storeRunnable = new StoreRunnable((LogWrapper) this.secondary, str, 0);
        ((EventTarget) this.primary).execute(storeRunnable);
    }

    @Override
    public void setOnImageAvailableListener(FrameListener frameListener, Executor executor) {
        // The reader receives a relay holding both this wrapper and the listener, not the listener
        // itself.
        ListenerRelay listenerRelay = new ListenerRelay(7, this, frameListener);
        ((ImageReaderWrapper) this.primary).setOnImageAvailableListener(listenerRelay, executor);
    }

    @Override
    public Object collect(ValueCollector valueCollector, Suspension suspension) {
        // Each upstream value passes through the FlowMapper in secondary before it reaches the
        // downstream collector.
        MappingCollector mappingCollector = new MappingCollector(valueCollector, (FlowMapper) this.secondary, 0);
        Object result = ((UpstreamFlow) this.primary).collect(mappingCollector, suspension);
        // When upstream suspends, the suspension marker is returned unchanged so the caller can
        // resume later; any other result means collection finished, which is reported as the unit
        // value.
        if (result == SuspendState.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public boolean handleEmoji(CharSequence charSequence, int start, int end, EmojiMetadata emojiMetadata) {
        // Metadata with flag bit 4 set gets no span, but true is still returned, the same result
        // as a span that was applied.
        if ((emojiMetadata.flags & 4) > 0) {
            return true;
        }
        if (this.primary == null) {
            // The holder is made lazily on the first emoji that needs a span: a Spannable input is
            // used directly and anything else is copied into a SpannableString, so getSpannable
            // stays null when no span was applied.
            this.primary = new SpannableHolder(charSequence instanceof Spannable ? (Spannable) charSequence : new SpannableString(charSequence));
        }
        ((SpanFactory) this.secondary).getClass();
        EmojiSpanImpl emojiSpan = new EmojiSpanImpl(emojiMetadata);
        ((SpannableHolder) this.primary).setSpan(emojiSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return true;
    }

    @Override
    public void onFailure(Throwable th) {
        switch (this.kind) {
            case 16:
                // For kind 16 a cancellation cancels the held future without interrupting it; any
                // other failure completes the FutureHolder with null, so the error itself is not
                // passed on.
                if (th instanceof CancellationFailure) {
                    Assertions.checkState((String) null, ((CancelableFuture) this.secondary).cancel(false));
                    return;
                } else {
                    Assertions.checkState((String) null, ((FutureHolder) this.primary).set((Object) null));
                    return;
                }
            case 17: {
                boolean cancelled = th instanceof CancellationFailure;
                // Kind 17 expects only cancellation and asserts it, then reports the surface with
                // event code 1; onSuccess reports the same surface with code 0.
                Assertions.checkState("Camera surface session should only fail with request cancellation. Instead failed due to:\n" + th, cancelled);
                ((ResultConsumer) this.primary).accept(new SurfaceEvent(1, (Surface) this.secondary));
                return;
            }
            case 19:
                // Kind 19 must run on the main thread, because it reads and clears the shared
                // current request without a lock.
                Threads.checkMainThread();
                CaptureRequestState captureRequestState = (CaptureRequestState) this.secondary;
                RequestId requestId = (RequestId) captureRequestState.currentRequest;
                // Only a failure for the request that is still current clears it; a failure for an
                // older request whose slot was already replaced does nothing.
                if (((RequestId) this.primary) == requestId) {
                    CameraLog.warn("CaptureNode", "request aborted, id=" + ((RequestId) captureRequestState.currentRequest).id);
                    CameraDispatcher activeDispatcher = (CameraDispatcher) captureRequestState.dispatcher;
                    if (activeDispatcher != null) {
                        // Clearing the active dispatcher's secondary drops its reference to the
                        // aborted request.
                        activeDispatcher.secondary = null;
                    }
                    captureRequestState.currentRequest = null;
                    return;
                }
                return;
            default:
                // The default kind's primary is another dispatcher whose secondary tracks progress
                // and whose primary lists the request sources. An aborted capture returns here
                // without reporting the error or finishing the tracker.
                CameraDispatcher requestDispatcher = (CameraDispatcher) this.primary;
                if (((CaptureProgress) requestDispatcher.secondary).aborted) {
                    return;
                }
                // The error is reported under the id of the first request source in the list.
                int requestId2 = ((RequestSource) ((ArrayList) requestDispatcher.primary).get(0)).getId();
                CaptureSubmission captureSubmission = (CaptureSubmission) this.secondary;
                // A CaptureException reaches the owner's error consumer as it is; any other
                // throwable is first wrapped in a CaptureException with a fixed submission
                // message, so the consumer only ever sees CaptureException.
                if (th instanceof CaptureException) {
                    CaptureRequestState captureRequestState2 = captureSubmission.state;
                    CaptureException captureException = (CaptureException) th;
                    CaptureFailure captureFailure = new CaptureFailure(requestId2, captureException);
                    captureRequestState2.getClass();
                    Threads.checkMainThread();
                    ((CaptureOwner) captureRequestState2.owner).errorConsumer.accept(captureFailure);
                } else {
                    CaptureRequestState captureRequestState3 = captureSubmission.state;
                    CaptureException captureException2 = new CaptureException("Failed to submit capture request", th);
                    CaptureFailure captureFailure2 = new CaptureFailure(requestId2, captureException2);
                    captureRequestState3.getClass();
                    Threads.checkMainThread();
                    ((CaptureOwner) captureRequestState3.owner).errorConsumer.accept(captureFailure2);
                }
                // Finishing the tracker after reporting the error mirrors what onSuccess does for
                // the default kind, so each non-aborted submission finishes its tracker on either
                // outcome.
                captureSubmission.tracker.finish();
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 16:
                // Kind 16 completes the holder with null for success too, so a waiter cannot tell
                // success from a non-cancellation failure through this holder.
                Assertions.checkState((String) null, ((FutureHolder) this.primary).set((Object) null));
                return;
            case 17:
                ((ResultConsumer) this.primary).accept(new SurfaceEvent(0, (Surface) this.secondary));
                return;
            case 19:
                // Kind 19 needs no action on success; only failures change the current request.
                return;
            default:
                ((CaptureSubmission) this.secondary).tracker.finish();
                return;
        }
    }

    public int startRepeatingRequest(CaptureRequest captureRequest, CallbackExecutor callbackExecutor, CameraCaptureSession.CaptureCallback captureCallback) throws CameraAccessException {
        // Callbacks are wrapped so the caller's callback runs on the given executor, while the
        // session delivers to the wrapper on the handler held in secondary. The returned int is
        // the sequence id from setRepeatingRequest.
        CaptureCallbackWrapper captureCallbackWrapper = new CaptureCallbackWrapper(callbackExecutor, captureCallback);
        return ((CameraCaptureSession) this.primary).setRepeatingRequest(captureRequest, captureCallbackWrapper, ((HandlerHolder) this.secondary).handler);
    }

    @Override
    public ImageReference acquireNextImage() {
        // wrapImage passes null through, so an empty reader gives null here instead of an
        // exception.
        return wrapImage(((ImageReaderWrapper) this.primary).acquireNextImage());
    }

    @Override
    public ImageReference acquireLatestImage() {
        return wrapImage(((ImageReaderWrapper) this.primary).acquireLatestImage());
    }

    @Override
    public void removeObserver(ImageCallback imageCallback) {
        // Locking on the listener map keeps add and remove from interleaving for the same
        // callback.
        synchronized (((HashMap) this.secondary)) {
            ListenerEntry listenerEntry = (ListenerEntry) ((HashMap) this.secondary).remove(imageCallback);
            if (listenerEntry != null) {
                // The entry is marked inactive before its background RelayTask is queued; a
                // callback that was never added finds no entry and nothing is scheduled.
                listenerEntry.active.set(false);
                ExecutorProvider.background().execute(new RelayTask(16, this, listenerEntry));
            }
        }
    }

    @Override
    public void addObserver(Executor executor, ImageCallback imageCallback) {
        synchronized (((HashMap) this.secondary)) {
            ListenerEntry listenerEntry = (ListenerEntry) ((HashMap) this.secondary).get(imageCallback);
            // Adding a callback that is already registered replaces its entry and marks the old
            // one inactive.
            if (listenerEntry != null) {
                listenerEntry.active.set(false);
            }
            ListenerEntry listenerEntry2 = new ListenerEntry((ExecutorWrapper) executor, imageCallback);
            ((HashMap) this.secondary).put(imageCallback, listenerEntry2);
            // The background task gets both the old entry, which is null on first registration,
            // and the new one.
            ExecutorProvider.background().execute(new DispatchRunnable(this, listenerEntry, listenerEntry2, 2));
        }
    }

    @Override
    public PendingResult fetchValue() {
        return FutureFactory.getFuture(new ForwardingCallback(this, 16));
    }

    @Override
    public void close() {
        ((ImageReaderWrapper) this.primary).close();
    }

    @Override
    public void clearOnImageAvailableListener() {
        ((ImageReaderWrapper) this.primary).clearOnImageAvailableListener();
    }

    @Override
    public int getImageFormat() {
        return ((ImageReaderWrapper) this.primary).getImageFormat();
    }

    @Override
    public int getWidth() {
        return ((ImageReaderWrapper) this.primary).getWidth();
    }

    @Override
    public int getHeight() {
        return ((ImageReaderWrapper) this.primary).getHeight();
    }

    @Override
    public int getMaxImages() {
        return ((ImageReaderWrapper) this.primary).getMaxImages();
    }

    @Override
    public Surface getSurface() {
        return ((ImageReaderWrapper) this.primary).getSurface();
    }

    public ImageWrapper wrapImage(ImageReference imageReference) {
        if (imageReference == null) {
            return null;
        }
        // The tag is read from the RequestId in secondary and turned into a one-entry map of its
        // tag key to its first tag value; with no RequestId the image gets the empty map.
        PhysicalCameraMap physicalCameraMap = PhysicalCameraMap.EMPTY;
        RequestId requestId = (RequestId) this.secondary;
        if (requestId == null) {
            physicalCameraMap = PhysicalCameraMap.EMPTY;
        } else {
            // Only element 0 of tagValues is used, so the list must hold at least one value when a
            // RequestId is set.
            Pair pair = new Pair(requestId.tagKey, requestId.tagValues.get(0));
            ArrayMap arrayMap = new ArrayMap();
            arrayMap.put((String) pair.first, pair.second);
            physicalCameraMap = new PhysicalCameraMap(arrayMap);
        }
        // The RequestId is consumed: only the next image wrapped after it was set gets the tag,
        // and later images get the empty map until secondary is set again.
        this.secondary = null;
        // Only the timestamp is carried over from the source image's info; the size comes from the
        // image's own width and height.
        ImageInfo imageInfo = new ImageInfo(null, physicalCameraMap, imageReference.getImageInfo().getTimestamp());
        return new ImageWrapper(imageReference, new Size(imageReference.getWidth(), imageReference.getHeight()), new ImageInfoWrapper(imageInfo));
    }

    @Override
    public Object then(Task task) {
        MessengerClient messengerClient = (MessengerClient) this.primary;
        messengerClient.getClass();
        boolean isSuccessful = task.isSuccessful();
        Task task2 = task;
        // A failed task, or a successful one whose bundle is null or lacks the "google.messenger"
        // key, is returned unchanged. Only that key makes the bundle in secondary get sent again
        // through the messenger client, and the new task's result is then unwrapped.
        if (isSuccessful) {
            Bundle bundle = (Bundle) task.getResult();
            if (bundle != null && bundle.containsKey("google.messenger")) {
                task2 = messengerClient.send((Bundle) this.secondary).onSuccessTask(DirectExecutor.INSTANCE, ResultUnwrapper.INSTANCE);
            }
        }
        return task2;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 25:
                // Kind 25 shows the map's contents; every other kind falls back to the identity
                // form from Object.
                return ((HashMap) this.primary).toString();
            default:
                return super.toString();
        }
    }

    public NodeSnapshot queryServerAtKey(StoreKey storeKey) {
        // The key is relative to the base path in primary; only a node already complete in the
        // store at the joined path is returned.
        StoreKey fullKey = ((StoreKey) this.primary).concat(storeKey);
        return ((NodeStore) ((StoreHolder) this.secondary).store).completeNodeAt(fullKey);
    }

    public NodeSnapshot queryAtKey(NodeKey nodeKey, FilterState filterState) {
        StoreHolder storeHolder = (StoreHolder) this.secondary;
        storeHolder.getClass();
        StoreKey childKey = ((StoreKey) this.primary).child(nodeKey);
        // A complete node at the child path wins. Failing that, the child store's overlay is
        // applied to the filter's cached child, but only when the filter state is complete for
        // that child; otherwise null means the child is unknown.
        NodeSnapshot result = ((NodeStore) storeHolder.store).completeNodeAt(childKey);
        if (result == null) {
            if (filterState.isCompleteForChild(nodeKey)) {
                result = ((NodeStore) storeHolder.store).childStore(childKey).apply(filterState.entry.value.getImmediateChild(nodeKey));
            } else {
                result = null;
            }
        }
        return result;
    }

    public NodeSnapshot defaultResult(NodeSnapshot nodeSnapshot) {
        StoreHolder storeHolder = (StoreHolder) this.secondary;
        storeHolder.getClass();
        // The result starts empty and grows one updateChild at a time, so a later update for the
        // same key replaces an earlier one.
        NodeSnapshot nodeSnapshot3 = Nodes.EMPTY;
        NodeStore nodeStore = (NodeStore) storeHolder.store;
        StoreKey storeKey = (StoreKey) this.primary;
        NodeSnapshot complete = nodeStore.completeNodeAt(storeKey);
        if (complete != null) {
            // A complete leaf yields an empty result, because only the children of a non-leaf node
            // are copied.
            if (!complete.isLeaf()) {
                for (NodeEntry nodeEntry : (Iterable<NodeEntry>) complete) {
                    nodeSnapshot3 = nodeSnapshot3.updateChild(nodeEntry.key, nodeEntry.node);
                }
            }
        } else {
            NodeStore childStore = ((NodeStore) storeHolder.store).childStore(storeKey);
            // Without a complete node, each child of the given snapshot is first overlaid with the
            // child store's pending data for that key.
            for (NodeEntry nodeEntry2 : (Iterable<NodeEntry>) nodeSnapshot) {
                NodeSnapshot childNode = childStore.childStore(new StoreKey(nodeEntry2.key)).apply(nodeEntry2.node);
                nodeSnapshot3 = nodeSnapshot3.updateChild(nodeEntry2.key, childNode);
            }
            ArrayList arrayList = new ArrayList();
            ValueHolder valueHolder = childStore.tree;
            Object treeValue = valueHolder.value;
            // Children the store itself holds are applied afterwards, overriding any overlaid
            // child with the same key. If the tree root has a value its children are used;
            // otherwise each direct subtree that holds a value adds one entry, and subtrees
            // without a value add none.
            if (treeValue != null) {
                for (NodeEntry nodeEntry3 : (Iterable<NodeEntry>) (NodeSnapshot) treeValue) {
                    arrayList.add(new NodeEntry(nodeEntry3.key, nodeEntry3.node));
                }
            } else {
                for (Map.Entry entry : (Iterable<Map.Entry>) valueHolder.children) {
                    ValueHolder valueHolder2 = (ValueHolder) entry.getValue();
                    if (valueHolder2.value != null) {
                        arrayList.add(new NodeEntry((NodeKey) entry.getKey(), (NodeSnapshot) valueHolder2.value));
                    }
                }
            }
            for (NodeEntry nodeEntry4 : (ArrayList<NodeEntry>) arrayList) {
                nodeSnapshot3 = nodeSnapshot3.updateChild(nodeEntry4.key, nodeEntry4.node);
            }
        }
        return nodeSnapshot3;
    }

    public NodeSnapshot resolveChild(StoreKey storeKey, NodeSnapshot eventSnapshot, NodeSnapshot serverSnapshot) {
        StoreHolder storeHolder = (StoreHolder) this.secondary;
        storeHolder.getClass();
        // At least one of the two snapshots must be non-null, or this hard assertion fails before
        // any lookup.
        Utilities.hardAssert("Either existingEventSnap or existingServerSnap must exist", eventSnapshot != null || serverSnapshot != null);
        StoreKey fullKey = ((StoreKey) this.primary).concat(storeKey);
        NodeSnapshot result;
        // A complete node at the full path means nothing needs resolving, and null is returned.
        // Otherwise the server child is returned as it is when the child store is empty, or with
        // the store's overlay applied.
        if (((NodeStore) storeHolder.store).completeNodeAt(fullKey) != null) {
            result = null;
        } else {
            NodeStore childStore = ((NodeStore) storeHolder.store).childStore(fullKey);
            result = childStore.tree.isEmpty() ? serverSnapshot.getChild(storeKey) : childStore.apply(serverSnapshot.getChild(storeKey));
        }
        return result;
    }

    public void filterAndIndex(ArrayList arrayList, int eventType, ArrayList arrayList2, List list, IndexedNode indexedNode) {
        // Keeps only the entries that carry the requested event flag, then sorts them with a
        // comparator built on this instance's query index, so events come out in index order.
        ArrayList arrayList3 = new ArrayList();
        Iterator it = arrayList2.iterator();
        while (it.hasNext()) {
            IndexEntry indexEntry = (IndexEntry) it.next();
            if (Utils.hasFlag(indexEntry.eventType, eventType)) {
                arrayList3.add(indexEntry);
            }
        }
        Collections.sort(arrayList3, new IndexComparator(this));
        Iterator it2 = arrayList3.iterator();
        // Entries form the outer loop and filters the inner one, so all events for one entry are
        // added before the next entry's.
        while (it2.hasNext()) {
            IndexEntry indexEntry2 = (IndexEntry) it2.next();
            Iterator it3 = list.iterator();
            while (it3.hasNext()) {
                IndexFilter indexFilter = (IndexFilter) it3.next();
                if (indexFilter.respondsTo(eventType)) {
                    IndexEntry indexedEntry;
                    // Entries with flag 5 or flag 1 are passed on as they are; all others are
                    // rebuilt with the key of their predecessor in the indexed node.
                    if (Utils.hasFlag(indexEntry2.eventType, 5) || Utils.hasFlag(indexEntry2.eventType, 1)) {
                        indexedEntry = indexEntry2;
                    } else {
                        NodeSnapshot nodeSnapshot = indexEntry2.node.value;
                        NodeKey nodeKey = indexEntry2.childKey;
                        Index index = indexedNode.index;
                        // The node must be indexed by the key index or by this query's own index;
                        // any other index throws, because the predecessor would be computed in the
                        // wrong order.
                        if (!index.equals(IndexKey.INSTANCE) && !index.equals((Index) this.secondary)) {
                            throw new IllegalArgumentException("Index not available in IndexedNode!");
                        }
                        // Indexing runs before the sorted entries are read so the predecessor
                        // lookup sees a built index.
                        indexedNode.ensureIndexed();
                        NodeKey previousKey = null;
                        // The branch depends on I_2.l comparing the node's sorted entries with
                        // IndexedNode.UNINDEXED: one path finds the predecessor in the sorted
                        // entries, the other asks the node value for it. A missing predecessor
                        // leaves previousKey null.
                        if (!com.google.android.gms.common.internal.I_2.l(indexedNode.sorted, IndexedNode.UNINDEXED)) {
                            SortedEntries sortedEntries = indexedNode.sorted;
                            NodeEntry nodeEntry = (NodeEntry) sortedEntries.entries.predecessor(new NodeEntry(nodeKey, nodeSnapshot));
                            if (nodeEntry != null) {
                                previousKey = nodeEntry.key;
                            }
                        } else {
                            previousKey = indexedNode.value.predecessorKey(nodeKey);
                        }
                        indexedEntry = new IndexEntry(indexEntry2.eventType, indexEntry2.node, indexEntry2.childKey, previousKey, indexEntry2.oldNode);
                    }
                    arrayList.add(indexFilter.createEvent(indexedEntry, (QueryState) this.primary));
                }
            }
        }
    }

    @Override
    public Object getSpannable() {
        return (SpannableHolder) this.primary;
    }

    /**
     * Camera2's checked access error is rethrown as CameraException, so callers handle a single
     * exception type.
     */
    public CameraCharacteristics getCharacteristics(String str) throws CameraException {
        try {
            return ((CameraManager) this.primary).getCameraCharacteristics(str);
        } catch (CameraAccessException e) {
            throw new CameraException(e);
        }
    }

    public static void validateSessionConfig(CameraDevice cameraDevice, SessionConfig sessionConfig) {
        // The getClass calls fail with NullPointerException on a null device or state callback
        // before the outputs are checked.
        cameraDevice.getClass();
        SessionSpec sessionSpec = sessionConfig.spec;
        sessionSpec.getStateCallback().getClass();
        List outputs = sessionSpec.getOutputs();
        // Null outputs and a null executor each throw IllegalArgumentException; physical camera
        // ids on outputs are only logged and ignored, never rejected.
        if (outputs != null) {
            if (sessionSpec.getExecutor() == null) {
                throw new IllegalArgumentException("Invalid executor");
            }
            String id = cameraDevice.getId();
            Iterator it = outputs.iterator();
            while (it.hasNext()) {
                String physicalCameraId = ((OutputConfig) it.next()).source.physicalCameraId();
                if (physicalCameraId != null && !physicalCameraId.isEmpty()) {
                    CameraLog.warn("CameraDeviceCompat", Utils.format("Camera ", id, ": Camera doesn't support physicalCameraId ", physicalCameraId, ". Ignoring."));
                }
            }
            return;
        }
        throw new IllegalArgumentException("Invalid output configurations");
    }

    public void openCamera2(String str, CallbackExecutor callbackExecutor, CameraDevice.StateCallback stateCallback) throws CameraException {
        callbackExecutor.getClass();
        stateCallback.getClass();
        StateCallbackWrapper stateCallbackWrapper = new StateCallbackWrapper(callbackExecutor, stateCallback);
        // Secondary holds a kind-2 dispatcher whose secondary is the Handler, which camera2 uses
        // to deliver to the wrapper; the wrapper then forwards state changes on the given
        // executor.
        CameraDispatcher handlerSource = (CameraDispatcher) this.secondary;
        try {
            ((CameraManager) this.primary).openCamera(str, stateCallbackWrapper, (Handler) handlerSource.secondary);
        } catch (CameraAccessException e) {
            throw new CameraException(e);
        }
    }

    public void geocodeLocation(String str, GeocodeCallback geocodeCallback) {
        Geocoder geocoder;
        Locale locale = (Locale) this.secondary;
        Context context = (Context) this.primary;
        // A null locale falls back to the Geocoder's default-locale constructor.
        if (locale != null) {
            geocoder = new Geocoder(context, locale);
        } else {
            geocoder = new Geocoder(context);
        }
        // From API 33 the lookup goes through the asynchronous listener; earlier versions call the
        // blocking getFromLocationName on this thread, asking for at most 5 results and reporting
        // an IOException through onError.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            GeocoderCompat.requestLocations(geocoder, str, new GeocodeListener(geocodeCallback, 0));
            return;
        }
        try {
            geocodeCallback.onGeocode(geocoder.getFromLocationName(str, 5));
        } catch (IOException e) {
            geocodeCallback.onError(e.getMessage());
        }
    }

    public void registerAvailability(CallbackExecutor callbackExecutor, CameraKey cameraKey) {
        CameraDispatcher cameraDispatcher = (CameraDispatcher) this.secondary;
        AvailabilityCallbackWrapper availabilityCallbackWrapper;
        // The wrapper map and handler belong to the kind-2 dispatcher in secondary. Reusing an
        // existing wrapper for the same key keeps one wrapper per key, and that wrapper keeps the
        // executor from its first registration.
        synchronized ((HashMap) cameraDispatcher.primary) {
            availabilityCallbackWrapper = (AvailabilityCallbackWrapper) ((HashMap) cameraDispatcher.primary).get(cameraKey);
            if (availabilityCallbackWrapper == null) {
                availabilityCallbackWrapper = new AvailabilityCallbackWrapper(callbackExecutor, cameraKey);
                ((HashMap) cameraDispatcher.primary).put(cameraKey, availabilityCallbackWrapper);
            }
        }
        ((CameraManager) this.primary).registerAvailabilityCallback(availabilityCallbackWrapper, (Handler) cameraDispatcher.secondary);
    }

    public void unregisterAvailability(CameraManager.AvailabilityCallback availabilityCallback) {
        AvailabilityCallbackWrapper availabilityCallbackWrapper;
        if (availabilityCallback != null) {
            CameraDispatcher cameraDispatcher = (CameraDispatcher) this.secondary;
            synchronized ((HashMap) cameraDispatcher.primary) {
                availabilityCallbackWrapper = (AvailabilityCallbackWrapper) ((HashMap) cameraDispatcher.primary).remove(availabilityCallback);
            }
        } else {
            availabilityCallbackWrapper = null;
        }
        if (availabilityCallbackWrapper != null) {
            // The wrapper is disabled before it is unregistered from the manager.
            availabilityCallbackWrapper.disable();
        }
        ((CameraManager) this.primary).unregisterAvailabilityCallback(availabilityCallbackWrapper);
    }

    public void writeString(String str) {
        ByteWriter byteWriter = (ByteWriter) this.primary;
        // Locking the writer keeps frames from concurrent callers from interleaving; each string
        // goes out as one frame of type byte 1, encoded with the writer's charset.
        synchronized (byteWriter) {
            byteWriter.sendFrame((byte) 1, str.getBytes(ByteWriter.CHARSET));
        }
    }

    public int startBurstCapture(ArrayList arrayList, CallbackExecutor callbackExecutor, CameraCaptureSession.CaptureCallback captureCallback) throws CameraAccessException {
        CaptureCallbackWrapper captureCallbackWrapper = new CaptureCallbackWrapper(callbackExecutor, captureCallback);
        // Same wrapping as startRepeatingRequest; the list is passed to captureBurst in order, and
        // its sequence id is returned.
        return ((CameraCaptureSession) this.primary).captureBurst(arrayList, captureCallbackWrapper, ((HandlerHolder) this.secondary).handler);
    }

    public void addCameras(CameraRegistry cameraRegistry) throws CameraUnavailableException {
        // Holds the same lock as emptyCameraIds so readers never see a partly filled map while ids
        // are being added.
        synchronized (this.primary) {
            try {
                cameraRegistry.getClass();
                // Copying the ids into a LinkedHashSet drops duplicates but keeps first-seen
                // order; an id that is already mapped gets its camera replaced.
                for (String str : (LinkedHashSet<String>) new LinkedHashSet((ArrayList) cameraRegistry.cameraIds)) {
                    CameraLog.debug("CameraRepository", "Added camera: " + str);
                    ((LinkedHashMap) this.secondary).put(str, cameraRegistry.getCamera(str));
                }
            } catch (CameraInfoException e) {
                // A failure on any id aborts the loop; cameras added before it stay in the map.
                throw new CameraUnavailableException(e);
            }
        }
    }

    public void configureNotification(NotificationRequest notificationRequest, boolean notify) {
        Context context = (Context) this.primary;
        IconRef iconRef = (IconRef) notificationRequest.icon;
        String str = iconRef.name;
        Resources resources = context.getResources();
        String packageName = context.getPackageName();
        int identifier = resources.getIdentifier(str, iconRef.defType, packageName);
        // getIdentifier returns 0 when no resource matches, so an unknown icon name falls back to
        // the app's ic_launcher mipmap.
        if (identifier == 0) {
            identifier = context.getResources().getIdentifier("ic_launcher", "mipmap", context.getPackageName());
        }
        NotificationBuilder notificationBuilder = (NotificationBuilder) this.secondary;
        notificationBuilder.getClass();
        // Title and text both pass through limitText before they are stored.
        notificationBuilder.title = NotificationBuilder.limitText((String) notificationRequest.title);
        notificationBuilder.notification.icon = identifier;
        notificationBuilder.text = NotificationBuilder.limitText((String) notificationRequest.text);
        Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        PendingIntent pendingIntent = null;
        // No launch intent leaves contentIntent null, so tapping the notification opens nothing.
        if (launchIntentForPackage != null) {
            launchIntentForPackage.setPackage((String) null);
            // The NEW_TASK and RESET_TASK_IF_NEEDED flags make the launch bring the existing task
            // forward.
            launchIntentForPackage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            int sdkInt = Build.VERSION.SDK_INT;
            int pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT;
            // Above API 23 FLAG_IMMUTABLE is added.
            if (sdkInt > Build.VERSION_CODES.M) {
                pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
            }
            pendingIntent = PendingIntent.getActivity(context, 0, launchIntentForPackage, pendingFlags);
        }
        notificationBuilder.contentIntent = pendingIntent;
        // Flag bit 2 follows the request's ongoing setting, so it is cleared as well as set on
        // each call.
        notificationBuilder.setFlag(2, notificationRequest.ongoing);
        this.secondary = notificationBuilder;
        Integer num = (Integer) notificationRequest.color;
        // A null color leaves the builder's previous color in place instead of clearing it.
        if (num != null) {
            notificationBuilder.color = num;
            this.secondary = notificationBuilder;
        }
        // Posting is optional so the constructor can configure without showing anything; a later
        // call with notify true posts under fixed id 75415, replacing the earlier notification
        // with that id.
        if (notify) {
            NotificationNotifier notificationNotifier = new NotificationNotifier(context);
            notificationNotifier.post((String) null, 75415, ((NotificationBuilder) this.secondary).build());
        }
    }

    public boolean isCameraActive(String str) {
        // An unknown id counts as inactive instead of throwing.
        if (((LinkedHashMap) this.secondary).containsKey(str)) {
            return ((UseCaseState) ((LinkedHashMap) this.secondary).get(str)).active;
        }
        return false;
    }

    public void openSession(SessionConfig sessionConfig) throws CameraException {
        CameraDevice cameraDevice = (CameraDevice) this.primary;
        // Validation runs first, so a bad config throws IllegalArgumentException before any
        // session is requested.
        validateSessionConfig(cameraDevice, sessionConfig);
        SessionSpec sessionSpec = sessionConfig.spec;
        SessionStateCallback sessionStateCallback = new SessionStateCallback(sessionSpec.getExecutor(), sessionSpec.getStateCallback());
        ArrayList extractSurfaces = extractSurfaces(sessionSpec.getOutputs());
        HandlerHolder handlerHolder = (HandlerHolder) this.secondary;
        handlerHolder.getClass();
        InputConfig input = sessionSpec.getInput();
        Handler handler = handlerHolder.handler;
        try {
            // An input config selects a reprocessable session; without one, session type 1 selects
            // a constrained high-speed session and any other type a normal session. All three pass
            // the surfaces in output order and use the same handler.
            if (input != null) {
                InputConfiguration inputConfig = input.config.inputConfig;
                inputConfig.getClass();
                cameraDevice.createReprocessableCaptureSession(inputConfig, extractSurfaces, sessionStateCallback, handler);
            } else if (sessionSpec.getSessionType() == 1) {
                cameraDevice.createConstrainedHighSpeedCaptureSession(extractSurfaces, sessionStateCallback, handler);
            } else {
                try {
                    cameraDevice.createCaptureSession(extractSurfaces, sessionStateCallback, handler);
                } catch (CameraAccessException e) {
                    throw new CameraException(e);
                }
            }
        } catch (CameraAccessException e) {
            throw new CameraException(e);
        }
    }

    public CameraDispatcher(String str, int kind) {
        this.kind = kind;
        switch (kind) {
            // Kind 24 holds the use-case map keyed by id in secondary, with the camera id in
            // primary for logging; every other kind holds the device's output-size quirk, which
            // may be null, and a size table for the id.
            case 24:
                this.secondary = new LinkedHashMap();
                this.primary = str;
                return;
            default:
                this.primary = (ExtraSupportedOutputSizeQuirk) DeviceQuirks.quirks.get(ExtraSupportedOutputSizeQuirk.class);
                this.secondary = new OutputSizeTable(str, 0);
                return;
        }
    }

    public CameraDispatcher(QueryState queryState) {
        // Kind 26 stores the query and its index; filterAndIndex uses both to check and order
        // events.
        this.kind = 26;
        this.primary = queryState;
        this.secondary = queryState.params.index;
    }

    public CameraDispatcher(StoreFactory storeFactory) {
        // Kind 27 pairs the factory's event target with a logger named EventRaiser, which
        // raiseEvent uses.
        this.kind = 27;
        this.primary = storeFactory.eventTarget;
        this.secondary = storeFactory.createLogger("EventRaiser");
    }

    public CameraDispatcher(CameraDevice cameraDevice, HandlerHolder handlerHolder) {
        this.kind = 1;
        // getClass makes a null device fail at construction instead of at first use.
        cameraDevice.getClass();
        this.primary = cameraDevice;
        this.secondary = handlerHolder;
    }

    public CameraDispatcher(CameraCaptureSession cameraCaptureSession, HandlerHolder handlerHolder) {
        this.kind = 0;
        cameraCaptureSession.getClass();
        this.primary = cameraCaptureSession;
        this.secondary = handlerHolder;
    }

    public CameraDispatcher(Context context, CameraDispatcher cameraDispatcher) {
        this.kind = 3;
        // Kind 3 pairs the system CameraManager with a helper dispatcher that openCamera2,
        // registerAvailability and unregisterAvailability expect to hold a map and a Handler, as
        // the kind-2 constructor makes.
        this.primary = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        this.secondary = cameraDispatcher;
    }

    public CameraDispatcher(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    public CameraDispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 22:
                // Kind 22 makes the lock object and use-case map that addCameras and
                // emptyCameraIds share; kind 23 makes an E and a HashMap; any other kind leaves
                // both slots null.
                this.primary = new Object();
                this.secondary = new LinkedHashMap();
                new HashSet();
                return;
            case 23:
                this.primary = new E();
                this.secondary = new HashMap();
                return;
            default:
                return;
        }
    }

    public CameraDispatcher(Handler handler) {
        // Kind 2 starts with an empty wrapper map and the handler used for camera callbacks.
        this.kind = 2;
        this.primary = new HashMap();
        this.secondary = handler;
    }

    public CameraDispatcher(TaskExecutor taskExecutor, ByteWriter byteWriter) {
        this.kind = 10;
        this.secondary = taskExecutor;
        this.primary = byteWriter;
        // The instance becomes the writer's listener during construction, so events can arrive
        // before the constructor's caller gets the reference.
        byteWriter.listener = this;
    }

    public CameraDispatcher(Context context, NotificationRequest notificationRequest) {
        this.kind = 11;
        this.primary = context;
        // The builder starts with priority 1, and configureNotification then fills it in without
        // posting.
        NotificationBuilder notificationBuilder = new NotificationBuilder(context, "geolocator_channel_01");
        notificationBuilder.priority = 1;
        this.secondary = notificationBuilder;
        configureNotification(notificationRequest, false);
    }

    public CameraDispatcher(IBinder iBinder) throws RemoteException {
        this.kind = 8;
        String interfaceDescriptor = iBinder.getInterfaceDescriptor();
        // Exactly one slot is filled: primary for a plain IMessenger binder, secondary for the
        // compat descriptor. Any other descriptor is logged and rejected with RemoteException.
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            this.primary = new Messenger(iBinder);
            this.secondary = null;
        } else {
            if (!Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
                Log.w("MessengerIpcClient", "Invalid interface descriptor: ".concat(String.valueOf(interfaceDescriptor)));
                throw new RemoteException();
            }
            this.secondary = new MessengerCompat(iBinder);
            this.primary = null;
        }
    }

    public CameraDispatcher(Object primary, int kind) {
        this.kind = kind;
        // Secondary stays null; only primary and kind are set.
        this.primary = primary;
    }

    public InstanceFactory createTypeAdapter(TypeInfo typeInfo) {
        Type type = typeInfo.type;
        if (((HashMap) this.primary).get(type) != null) {
            throw new ClassCastException();
        }
        Class cls = typeInfo.rawType;
        if (((HashMap) this.primary).get(cls) != null) {
            throw new ClassCastException();
        }
        InstanceFactory typeAdapter = null;
        // EnumSet and EnumMap are checked first, so they never reach the constructor or collection
        // steps.
        if (EnumSet.class.isAssignableFrom(cls)) {
            typeAdapter = new EnumFactory(type, 0);
        } else if (cls == EnumMap.class) {
            typeAdapter = new EnumFactory(type, 1);
        }
        if (typeAdapter != null) {
            return typeAdapter;
        }
        Validators.validate((ArrayList) this.secondary);
        // Abstract classes and interfaces skip this step. A failure to make the no-argument
        // constructor accessible is not thrown; it becomes an ErrorAdapter carrying the message,
        // and a class with no such constructor falls through to the later steps.
        if (!Modifier.isAbstract(cls.getModifiers())) {
            try {
                Constructor declaredConstructor = cls.getDeclaredConstructor(new Class[0]);
                CustomTypeHolder customTypeHolder = ReflectionHelper.INSTANCE;
                String str = null;
                try {
                    declaredConstructor.setAccessible(true);
                } catch (Exception e) {
                    str = "Failed making constructor '" + ReflectionHelper.describe(declaredConstructor) + "' accessible; either increase its visibility" + " or write a custom InstanceCreator or TypeAdapter for its declaring type: " + e.getMessage() + ReflectionHelper.troubleshootingNote(e);
                }
                if (str != null) {
                    typeAdapter = new ErrorAdapter(str, 1);
                } else {
                    typeAdapter = new ForwardingCallback(declaredConstructor, 17);
                }
            } catch (NoSuchMethodException unused) {
            }
        }
        if (typeAdapter != null) {
            return typeAdapter;
        }
        CollectionAdapterFactory collectionAdapterFactory = null;
        // More specific interfaces are tested first because they also match the broader ones:
        // SortedSet before Set, ConcurrentNavigableMap before ConcurrentMap. For example, an
        // abstract List implementation passes the constructor step and gets factory 11 here.
        if (Collection.class.isAssignableFrom(cls)) {
            if (SortedSet.class.isAssignableFrom(cls)) {
                collectionAdapterFactory = new CollectionAdapterFactory(8);
            } else if (Set.class.isAssignableFrom(cls)) {
                collectionAdapterFactory = new CollectionAdapterFactory(9);
            } else if (Queue.class.isAssignableFrom(cls)) {
                collectionAdapterFactory = new CollectionAdapterFactory(10);
            } else {
                collectionAdapterFactory = new CollectionAdapterFactory(11);
            }
        } else if (Map.class.isAssignableFrom(cls)) {
            if (ConcurrentNavigableMap.class.isAssignableFrom(cls)) {
                collectionAdapterFactory = new CollectionAdapterFactory(12);
            } else if (ConcurrentMap.class.isAssignableFrom(cls)) {
                collectionAdapterFactory = new CollectionAdapterFactory(13);
            } else if (SortedMap.class.isAssignableFrom(cls)) {
                collectionAdapterFactory = new CollectionAdapterFactory(14);
            } else {
                // A generic map whose key type is not a String type gets factory 15. A raw map, or
                // one with String keys, gets factory 7.
                if (type instanceof ParameterizedType) {
                    Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (!String.class.isAssignableFrom(new TypeInfo(keyType).rawType)) {
                        collectionAdapterFactory = new CollectionAdapterFactory(15);
                    }
                }
                if (collectionAdapterFactory == null) {
                    collectionAdapterFactory = new CollectionAdapterFactory(7);
                }
            }
        }
        if (collectionAdapterFactory != null) {
            return collectionAdapterFactory;
        }
        // Interfaces and abstract classes that reach this point get an ErrorAdapter with the
        // reason; any other class falls back to a ForwardingCallback for the class itself.
        String describeInstantiationError = describeInstantiationError(cls);
        if (describeInstantiationError != null) {
            return new ErrorAdapter(describeInstantiationError, 0);
        }
        return new ForwardingCallback(cls, 18);
    }
}
