/*
 * Lets one class serve many unrelated roles: camera image conversion, JPEG length trimming,
 * snapshot child-change filtering, config lookups, task and future callbacks, flow collection,
 * recording finalisation and map and FIDO remote calls. The integer kind is fixed by the
 * constructor, and each constructor stores the matching object in delegate. Each method casts
 * delegate to the type its branch needs, so calling a method on an instance built for another kind
 * fails at that cast. Images enter through processImage, which picks the JPEG copy path or the YUV
 * encode path by pixel format. The snapshot methods compare old and new nodes and report child
 * changes to an accumulator.
 */
package app.camera.handler

import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.os.RemoteException
import android.util.Size
import android.widget.EditText
import android.widget.TextView

import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk

import camerautil.CameraLog
import camerautil.ExifData
import camerautil.Transforms

import cameraconfig.ConfigOption
import cameraconfig.ConfigReader
import cameraconfig.Holder
import cameraconfig.OptionConfig
import cameraconfig.OptionPriority
import cameraconfig.OptionStore
import cameraconfig.QuirkSet

import capture.EncoderSessionHandle
import capture.ImagePacket

import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.internal.base.zac
import com.google.android.gms.internal.fido.zzp
import com.google.android.gms.internal.fido.zzs
import com.google.android.gms.internal.maps.zzc
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

import concurrency.ResultFuture

import configmatch.OptionMatcher

import configs.ConfigDefaults

import core.ChangeAccumulator
import core.NodePath

import coroutinesupport.SuspendedCall

import datastore.FailureEvent
import datastore.FailureHandler
import datastore.SettingsStore

import encodeerrors.EncodeException

import encoding.DataEncoder

import events.NodeChange

import exif.ExifReader

import fido.FidoClient
import fido.FidoResultCallback

import fidoapi.FidoRequest

import filter.ChildSource
import filter.SnapshotFilter

import flowinternal.SafeDataCollector

import flows.DataCollector
import flows.DataFlow
import flows.EditTextHelper

import functions.Transform

import futures.Completer
import futures.CompleterResolver

import futureutil.AsyncTransform
import futureutil.FutureChainImpl
import futureutil.FutureHelpers
import futureutil.FutureList
import futureutil.ResultCallback

import imaging.ImageFrame
import imaging.ImageProcessingException

import jpeg.ImageEncoding

import jsonencoding.JsonEncoderConfig
import jsonencoding.JsonValueWriter

import lifecycle.DelegateLifecycleHelper

import mapmodel.MapStateParcel

import mapsinternal.MapServiceProxy

import mapsruntime.RemoteCallException

import mapview.MapLifecycleDelegate

import persistence.TrackedQueryEntry
import persistence.TrackedQueryManager

import preconditions.StateChecks

import processing.ImageInput

import quirks.DeviceQuirkRegistry

import recording.VideoRecorder

import snapshot.ChildName
import snapshot.IndexedSnapshot
import snapshot.SnapshotNode
import snapshot.SortIndex

import textui.TextViewHelper

import utilities.Checks
import utilities.TreeVisitor

import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.StringWriter
import java.nio.Buffer
import java.util.Arrays
import java.util.Locale
import java.util.Objects

import kotlin.coroutines.coroutineContext

class DelegatingHandler : RemoteCall<Any, TaskCompletionSource<Any?>>, FailureHandler, TreeVisitor,
    ConfigReader, SettingsStore, SnapshotFilter, DataFlow, CompleterResolver, AsyncTransform, OnCompleteListener<Any?>,
    DataEncoder,
    ResultCallback, com.google.android.gms.common.internal.d_2 {
    /**
     * Selects the branch in attachCompleter, accept, onFailure, onSuccess and onNodeValue, and the
     * delegate set by the kind-taking constructors.
     */
    val kind: Int

    // What this holds depends on [kind].
    var delegate: Any? = null

    /**
     * The flag is not read, and delegate stays null, so only methods that never touch delegate
     * work on such an instance.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(errorListener: FidoClient, messageListener: FidoRequest) {
        // Fixed kind 19 sends accept to its FIDO branch, which casts delegate to FidoRequest.
        kind = 19
        delegate = messageListener
    }

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        delegate = value
    }

    constructor(kind: Int) {
        this.kind = kind

        // Kind 15 stores the device-wide large-JPEG quirk, which may be null, for findJpegEnd to
        // read. Every other kind stores a fresh Holder.
        when (kind) {
            15 -> {
                delegate = DeviceQuirkRegistry.QUIRKS
                    .getQuirk(LargeJpegImageQuirk::class.java)
            }

            else -> {
                delegate = Holder(Any())
            }
        }
    }

    constructor(responseListener: (FailureEvent) -> Any?) {
        kind = 2
        delegate = responseListener
    }

    /**
     * Kind 16 stores the per-camera metadata quirk, which may be null. Any other kind stores a
     * nested kind-16 handler, which is the double indirection that convertJpegImage reads through.
     */
    constructor(cameraInfo: QuirkSet, kind: Int) {
        this.kind = kind

        when (kind) {
            16 -> {
                delegate =
                    IncorrectJpegMetadataQuirk::class.java
                        .let { cameraInfo.getQuirk(it) }
            }

            else -> {
                delegate = DelegatingHandler(cameraInfo, 16)
            }
        }
    }

    constructor(textView: TextView) {
        kind = 14
        delegate = TextViewHelper(textView)
    }

    constructor(editText: EditText) {
        kind = 13
        delegate = EditTextHelper(editText)
    }

    /**
     * The block is run by collect with a SafeDataCollector wrapped around the caller's collector.
     */
    constructor(block: suspend (SafeDataCollector) -> Unit) {
        kind = 9
        delegate = block
    }

    override fun listOptions(): Set<*> {
        return ConfigDefaults.listOptions(this)
    }

    /**
     * Wraps the caller's transform in a new suspending lambda and hands it to the SettingsStore
     * held in delegate, so the store decides when and how the transform runs.
     */
    override suspend fun updateData(transform: suspend (Any?) -> Any?): Any? {
        return (delegate as SettingsStore).updateData { current -> transform(current) }
    }

    override fun retrieveOptionWithPriority(option: ConfigOption, priority: OptionPriority): Any? {
        return ConfigDefaults.retrieveOptionWithPriority(this, option, priority)
    }

    /**
     * Diffs two full snapshots that share this filter's index and reports removals as type 1,
     * additions as type 2 and changed children as type 4. Without an accumulator nothing is
     * compared and newRoot is returned as is.
     */
    override fun updateFullNode(
        oldRoot: IndexedSnapshot,
        newRoot: IndexedSnapshot,
        eventRegistration: ChangeAccumulator?
    ): IndexedSnapshot {
        val index = delegate as SortIndex
        // Identity check, not equality: the snapshot must carry the very SortIndex object held in
        // delegate.
        Checks.hardAssert("Can't use IndexedNode that doesn't have filter's index", newRoot.index === index)
        if (eventRegistration != null) {
            val newNode = newRoot.node
            for (child in oldRoot.node) {
                if (!newNode.hasChild(child.name)) {
                    // Child is gone from the new node: type 1.
                    eventRegistration.trackChildChange(
                        NodeChange(1, IndexedSnapshot.fromNode(child.node), child.name, null, null)
                    )
                }
            }
            // A leaf new node has no children to add or change, so only the removal pass above
            // applies to it.
            if (!newNode.isLeafNode()) {
                for (child in newNode) {
                    val oldNode = oldRoot.node
                    if (oldNode.hasChild(child.name)) {
                        val oldChild = oldNode.getImmediateChild(child.name)
                        if (oldChild != child.node) {
                            // Child exists in both but differs: type 4.
                            eventRegistration.trackChildChange(
                                NodeChange(
                                    4,
                                    IndexedSnapshot.fromNode(child.node),
                                    child.name,
                                    null,
                                    IndexedSnapshot.fromNode(oldChild)
                                )
                            )
                        }
                        // Children present in both nodes never fall through to the addition event
                        // below, even when they are unchanged.
                        continue
                    }
                    // Child only exists in the new node: type 2.
                    eventRegistration.trackChildChange(
                        NodeChange(2, IndexedSnapshot.fromNode(child.node), child.name, null, null)
                    )
                }
            }
            return newRoot
        }
        return newRoot
    }

    override fun retrieveOption(option: ConfigOption): Any? {
        return ConfigDefaults.retrieveOption(this, option)
    }

    /**
     * Kind 10 attaches the completer to a FutureChainImpl and every other kind attaches it to a
     * FutureList. Each checks that none was set before, so a second call fails the state check.
     * The returned string is a tag built from the target.
     */
    override fun attachCompleter(completer: Completer): Any {
        when (kind) {
            10 -> {
                val transformFuture = delegate as FutureChainImpl
                StateChecks.checkState("The result can only set once!", transformFuture.completer == null)
                transformFuture.completer = completer
                return "FutureChain[$transformFuture]"
            }

            else -> {
                val listFuture = delegate as FutureList
                StateChecks.checkState("The result can only set once!", listFuture.completer == null)
                listFuture.completer = completer
                return "ListFuture[$this]"
            }
        }
    }

    override fun getPriorities(option: ConfigOption): Set<*> {
        return ConfigDefaults.getPriorities(this, option)
    }

    /**
     * An empty node keeps the old snapshot object. Otherwise a new snapshot carries the node with
     * the new priority, together with the same index and the already indexed children.
     */
    override fun updatePriority(oldRoot: IndexedSnapshot, newPriority: SnapshotNode): IndexedSnapshot {
        return if (oldRoot.node.isEmpty()) {
            oldRoot
        } else {
            IndexedSnapshot(
                oldRoot.node.withPriority(newPriority),
                oldRoot.index, oldRoot.indexedChildren
            )
        }
    }

    /**
     * The frame is closed in finally on every path, including the format error. The JPEG path
     * copies the plane bytes into its own array before returning, so closing the frame afterwards
     * does not affect that result.
     */
    @Throws(Exception::class)
    fun processImage(imageProxyProcessTreeNode: Any?): Any? {
        val input = imageProxyProcessTreeNode as ImageInput
        val packet = input.packet
        try {
            val format = packet.format
            // YUV_420_888 is re-encoded to JPEG. JPEG and JPEG_R keep their bytes, and any other
            // format throws IllegalArgumentException.
            return if (format != ImageFormat.YUV_420_888) {
                if (format != ImageFormat.JPEG && format != ImageFormat.JPEG_R) {
                    throw IllegalArgumentException("Unexpected format: $format")
                }
                convertJpegImage(input, format)
            } else {
                convertYuvToJpeg(input)
            }
        } finally {
            (packet.data as ImageFrame).close()
        }
    }

    /**
     * Serialises the value with the encoders and null-value setting from the JsonEncoderConfig in
     * delegate. An IOException is swallowed, so the caller receives whatever text was written
     * before the failure, possibly an empty string.
     */
    fun writeToString(clientObj: Any?): String {
        val tree = StringWriter()
        try {
            val clientTree = delegate as JsonEncoderConfig
            val writer =
                JsonValueWriter(
                    tree,
                    clientTree.objectEncoders,
                    clientTree.valueEncoders,
                    clientTree.fallbackEncoder,
                    clientTree.ignoreNullValues
                )
            writer.add(clientObj)
            // finish and then flush must come after add, so that the JSON that was built reaches
            // the StringWriter before it is read below.
            writer.finish()
            writer.jsonOutput.flush()
        } catch (_: IOException) {
        }
        return tree.toString()
    }

    /**
     * Throws ClassCastException when the config returned by getConfig has a non-null value for
     * ConfigReader.EXTRA_OPTION, and returns normally otherwise.
     */
    fun checkNoFlag() {
        if ((getConfig() as OptionStore)
                .getOptionValue(ConfigReader.EXTRA_OPTION, null) != null
        ) throw ClassCastException()
    }

    /**
     * Returns the length of the real JPEG inside the array. Without the quirk, or when none of the
     * brand and model match, LargeJpegImageQuirk.d() or the over-10,000,000-byte size conditions
     * holds, the full array length is kept.
     */
    fun findJpegEnd(jpegBytes: ByteArray): Int {
        val quirk = delegate as LargeJpegImageQuirk?

        if (quirk != null && ("Samsung".equals(
                Build.BRAND,
                ignoreCase = true
            ) && LargeJpegImageQuirk.a.contains(
                Build.MODEL.uppercase(Locale.US)
            )
                    || LargeJpegImageQuirk.d()
                    || jpegBytes.size > 10_000_000)
        ) {
            // Segments start at index 2 and each one needs four readable bytes: the 0xFF marker
            // prefix, the marker code and a two-byte length. A non-0xFF byte where a marker should
            // be ends the walk, and the full length is returned.
            var i = 2 // Skip SOI
            while (i + 4 <= jpegBytes.size &&
                jpegBytes[i] == 0xFF.toByte()
            ) {
                // A big-endian 16-bit length that counts its own two bytes but not the two marker
                // bytes, so the next marker sits at i + length + 2. For example, a segment at 2
                // with length 16 puts the next marker at 20.
                val segmentLength =
                    ((jpegBytes[i + 2].toInt() and 0xff) shl 8) or (jpegBytes[i + 3].toInt() and 0xff)
                // Once the scan starts, the segment lengths no longer apply, so the bytes are
                // searched one by one for FF D9. If it is found at 900, the result is 902, which
                // is the index just past that marker.
                if (jpegBytes[i + 1] == 0xDA.toByte()) {
                    // Start of scan: the end is right after the next EOI marker.
                    var position = i + 2
                    while (position + 2 <= jpegBytes.size) {
                        if (jpegBytes[position] == 0xFF.toByte() && jpegBytes[position + 1] == 0xD9.toByte()) {
                            return position + 2
                        }
                        position++
                    }
                    // When no end marker follows the scan, the whole array is treated as image
                    // data.
                    return jpegBytes.size
                }
                i += segmentLength + 2
            }
            return jpegBytes.size
        }
        return jpegBytes.size
    }

    /**
     * Reads a MapStateParcel from the MapServiceProxy in delegate and recycles the reply parcel
     * once the result has been read. A RemoteException is rethrown wrapped in RemoteCallException.
     */
    fun getRemoteResult(): MapStateParcel? {
        try {
            val zzb = delegate as MapServiceProxy
            val zza = zzb.zzJ(3, zzb.zza())
            val result = zzc.zza(zza, MapStateParcel.CREATOR) as MapStateParcel?
            zza.recycle()
            return result
        } catch (e: RemoteException) {
            throw RemoteCallException(e)
        }
    }

    /**
     * Actions queued before the map delegate existed run in queue order only after
     * lifecycleDelegate is set, so they can use it. They are then cleared so that a later call
     * cannot run them twice, and the saved state is dropped.
     */
    fun onDelegateCreated(mapDelegate: MapLifecycleDelegate) {
        val helper = delegate as DelegateLifecycleHelper
        helper.lifecycleDelegate = mapDelegate
        for (action in helper.pendingActions) {
            action.execute()
        }
        helper.pendingActions.clear()
        helper.savedState = null
    }

    /**
     * Kind 0 sends the value in delegate to the logging service and completes the task with null
     * as soon as the send call returns. Every other kind passes a FidoResultCallback that wraps
     * the same task completion source, so the FIDO branch leaves completion to that callback.
     */
    override fun accept(client: Any, source: TaskCompletionSource<Any?>) {
        when (kind) {
            0 -> {
                val service = (client as LoggingServiceClient).getService() as LoggingService
                val parcel = service.zaa()
                zac.zac(parcel, delegate as com.google.android.gms.common.internal.v_2)
                service.zad(1, parcel)
                source.setResult(null)
            }

            else -> {
                val callback = FidoResultCallback(source)
                ((client as zzp).getService() as zzs).zzc(callback, delegate as FidoRequest)
            }
        }
    }

    /**
     * Runs the synchronous Transform in delegate on the calling thread and wraps its result in an
     * already completed future. An exception from the transform propagates to the caller instead
     * of failing the future.
     */
    override fun apply(input: Any?): ResultFuture {
        return FutureHelpers.immediate((delegate as Transform).apply(input))
    }

    /**
     * Copies the first plane's JPEG bytes out of the frame. With the metadata quirk present,
     * leading bytes are cut off when the scan cannot be reached from the start. Requires delegate
     * to be a handler whose own delegate is the quirk or null, as the QuirkSet constructor builds
     * for non-16 kinds.
     */
    fun convertJpegImage(input: ImageInput, format: Int): ImagePacket {
        val imageProxy = input.packet
        val image = imageProxy.data as ImageFrame
        val metadataQuirk = (delegate as DelegatingHandler).delegate as IncorrectJpegMetadataQuirk?
        var startIndex = 0
        var jpegBytes: ByteArray
        if (metadataQuirk != null) {
            val buffer = image.getPlanes()[0].getBuffer()
            val capacity = buffer.capacity()
            jpegBytes = ByteArray(capacity)
            (buffer as Buffer).rewind()
            buffer.get(jpegBytes)
            // Walk the marker segments; if the start-of-scan marker can't be reached,
            // the data starts at a later SOI marker instead.
            var offset = 2
            var scanFound = false
            // This uses the same marker walk as findJpegEnd, but it only asks whether the
            // start-of-scan marker is reachable from index 2 through well-formed segments.
            while (offset + 4 <= capacity && jpegBytes[offset] == 0xFF.toByte()) {
                if (jpegBytes[offset + 1] == 0xDA.toByte()) {
                    scanFound = true
                    break
                }
                offset += (((jpegBytes[offset + 2].toInt() and 0xff) shl 8) or (jpegBytes[offset + 3].toInt() and 0xff)) + 2
            }
            // When the scan is unreachable, the search starts at index 2 for the next FF D8 start
            // marker, so the leading one at index 0 is skipped. If none is found, startIndex
            // becomes -1 and the bytes are left untouched.
            if (!scanFound) {
                startIndex = -1
                var position = 2
                while (position + 1 < capacity) {
                    if (jpegBytes[position] == 0xFF.toByte() && jpegBytes[position + 1] == 0xD8.toByte()) {
                        startIndex = position
                        break
                    }
                    position++
                }
            }
            // With the scan found, startIndex stays 0, so this only trims to the buffer limit.
            // With capacity 5000 and limit 3000, the result is 3000 bytes. A later start marker at
            // 1200 gives bytes 1200 to 2999.
            if (startIndex != -1) {
                jpegBytes = Arrays.copyOfRange(jpegBytes, startIndex, buffer.limit())
            }
        } else {
            val buffer = image.getPlanes()[0].getBuffer()
            jpegBytes = ByteArray(buffer.capacity())
            (buffer as Buffer).rewind()
            buffer.get(jpegBytes)
        }
        // Throws NullPointerException when the frame carries no Exif, because the JPEG packet
        // needs one.
        val exif = Objects.requireNonNull(imageProxy.exif)
        return ImagePacket(
            jpegBytes,
            exif,
            format,
            imageProxy.size,
            imageProxy.cropRect,
            imageProxy.rotationDegrees,
            imageProxy.transform,
            imageProxy.tagBundle
        )
    }

    /**
     * The caller's collector is wrapped together with the current coroutine context before the
     * stored block emits into it.
     */
    override suspend fun collect(collector: DataCollector) {
        val safeCollector = SafeDataCollector(collector, coroutineContext)
        try {
            @Suppress("UNCHECKED_CAST")
            val block = delegate as suspend (SafeDataCollector) -> Unit
            block(safeCollector)
        } finally {
            // Runs even when the block throws or is cancelled, so the wrapper's intercepted state
            // is released on every exit.
            safeCollector.releaseIntercepted()
        }
    }

    override fun containsOption(option: ConfigOption): Boolean {
        return ConfigDefaults.containsOption(this, option)
    }

    override fun getOptionPriority(option: ConfigOption): OptionPriority {
        return ConfigDefaults.getOptionPriority(this, option)
    }

    override fun getData(): DataFlow {
        return (delegate as SettingsStore).getData()
    }

    override fun getIndexedFilter(): DelegatingHandler {
        return this
    }

    /**
     * Applies a change to one child and reports it as a removal (type 1), addition (type 2) or
     * overwrite (type 4). Returns the old snapshot unchanged when nothing changes, or when an
     * empty value is written to a leaf.
     */
    override fun updateChild(
        oldSnapshot: IndexedSnapshot,
        childToChange: ChildName,
        changedSnap: SnapshotNode,
        affectedPath: NodePath,
        childSource: ChildSource,
        optChangeAccumulator: ChangeAccumulator?
    ): IndexedSnapshot {
        val index = delegate as SortIndex
        Checks.hardAssert("The index must match the filter", oldSnapshot.index === index)
        val oldNode = oldSnapshot.node
        val oldChild = oldNode.getImmediateChild(childToChange)
        // This compares only the part under affectedPath plus emptiness. For example, writing an
        // empty value over an already empty child returns at once, without an event and without a
        // new object.
        if (oldChild.getChild(affectedPath) == changedSnap.getChild(affectedPath) &&
            oldChild.isEmpty() == changedSnap.isEmpty()
        ) {
            // There is no change to make, return early to avoid unnecessary object allocation.
            return oldSnapshot
        }
        if (optChangeAccumulator != null) {
            if (changedSnap.isEmpty()) {
                if (oldNode.hasChild(childToChange)) {
                    // Old child exists, but new child is empty, so this is a removal.
                    optChangeAccumulator.trackChildChange(
                        NodeChange(1, IndexedSnapshot.fromNode(oldChild), childToChange, null, null)
                    )
                } else {
                    // Removing a child that does not exist is accepted only when the old node is a
                    // leaf, which has no children.
                    Checks.hardAssert(
                        "A child remove without an old child only makes sense on a leaf node",
                        oldNode.isLeafNode()
                    )
                }
            } else if (oldChild.isEmpty()) {
                // We are adding a new child.
                optChangeAccumulator.trackChildChange(
                    NodeChange(2, IndexedSnapshot.fromNode(changedSnap), childToChange, null, null)
                )
            } else {
                // We are overwriting an existing child.
                optChangeAccumulator.trackChildChange(
                    NodeChange(
                        4,
                        IndexedSnapshot.fromNode(changedSnap),
                        childToChange,
                        null,
                        IndexedSnapshot.fromNode(oldChild)
                    )
                )
            }
        }
        // A leaf cannot gain an empty child, so the snapshot is kept as is after any event has
        // been tracked.
        if (oldNode.isLeafNode() && changedSnap.isEmpty()) {
            return oldSnapshot
        }
        return oldSnapshot.withChild(childToChange, changedSnap)
    }

    override fun getConfig(): OptionConfig {
        return OptionStore.EMPTY
    }

    /**
     * The exception is checked first because reading the result of a failed task is not allowed. A
     * cancelled task with no exception cancels the continuation, and only a successful task
     * resumes it with the task's result.
     */
    override fun onComplete(task: Task<Any?>) {
        val checkError = task.exception
        @Suppress("UNCHECKED_CAST")
        val continuation = delegate as SuspendedCall<Any?>
        if (checkError == null) {
            if (task.isCanceled) {
                continuation.cancel(null)
            } else {
                continuation.resumeWith(Result.success(task.result))
            }
        } else {
            continuation.resumeWith(Result.failure(checkError))
        }
    }

    /**
     * Kind 21 requires a recording in progress and finalises it with one of two error codes,
     * chosen by whether encoderFailure is already set. Every other kind logs the failure and
     * terminates the encoder session held in delegate.
     */
    override fun onFailure(exception: Throwable) {
        when (kind) {
            21 -> {
                val finalRecording = delegate as VideoRecorder
                StateChecks.checkState(
                    "In-progress recording shouldn't be null",
                    finalRecording.inProgressRecording != null
                )
                Objects.requireNonNull(finalRecording.inProgressRecording)
                CameraLog.log(
                    "Recorder",
                    "Encodings end with error: $exception"
                )
                val error = if (finalRecording.encoderFailure == null) 8 else 6
                finalRecording.finalizeRecording(error, exception)
            }

            else -> {
                CameraLog.logError(
                    "VideoEncoderSession",
                    "VideoEncoder configuration failed.",
                    exception
                )
                (delegate as EncoderSessionHandle).terminate()
            }
        }
    }

    /**
     * Kind 21 finalises the recording with the error code and cause already stored on the
     * recorder, so a problem recorded earlier still reaches finalisation after successful
     * encoding.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            21 -> {
                CameraLog.log(
                    "Recorder",
                    "Encodings end successfully."
                )
                val finalRecording = delegate as VideoRecorder
                finalRecording.finalizeRecording(
                    finalRecording.pendingErrorCode,
                    finalRecording.pendingErrorCause
                )
            }

            // Other kinds ignore the result.
            else -> {
            }
        }
    }

    override fun retrieveOption(option: ConfigOption, _default: Any?): Any? {
        return ConfigDefaults.retrieveOption(this, option, _default)
    }

    override fun filtersNodes(): Boolean {
        return false
    }

    override fun getIndex(): SortIndex {
        return delegate as SortIndex
    }

    /**
     * Calls the function given to the FailureEvent constructor and returns its result unchanged.
     */
    override fun handle(event: FailureEvent): Any? {
        @Suppress("UNCHECKED_CAST")
        return (delegate as (FailureEvent) -> Any?).invoke(event)
    }

    override fun findOptions(matcher: OptionMatcher) {
        ConfigDefaults.findOptions(this, matcher)
    }

    /**
     * Kind 3 forwards to the wrapped visitor with a null value only when the value is false. A
     * true value leaves the accumulator unchanged. Other kinds treat the value as a map of tracked
     * queries and always return null.
     */
    override fun onNodeValue(
        path: NodePath,
        value: Any?,
        accumulator: Any?
    ): Any? {
        when (kind) {
            3 -> {
                return if (!(value as Boolean)) {
                    (delegate as TreeVisitor).onNodeValue(
                        path,
                        null,
                        accumulator
                    )
                } else {
                    accumulator
                }
            }

            else -> {
                // Each incomplete entry is saved again as a copy marked complete, with the same
                // id, query, last use and active flag. Entries that are already complete are not
                // written.
                for (entry in (value as Map<*, *>).entries) {
                    val result = entry.value as TrackedQueryEntry
                    if (!result.complete) {
                        val newValue = TrackedQueryEntry(
                            result.id, result.querySpec, result.lastUse, true,
                            result.active
                        )
                        (delegate as TrackedQueryManager).saveTrackedQuery(newValue)
                    }
                }
                return null
            }
        }
    }

    companion object {
        /**
         * Encodes a YUV image to JPEG and wraps the bytes together with the Exif read back from them.
         */
        @JvmStatic
        @Throws(ImageProcessingException::class)
        fun convertYuvToJpeg(input: ImageInput): ImagePacket {
            // The JPEG is cropped to cropRect during encoding, so the output size, crop rectangle
            // and transform all become relative to that crop.
            val imageProxy = input.packet
            val image = imageProxy.data as ImageFrame
            val cropRect = imageProxy.cropRect
            val data: ByteArray
            data = try {
                ImageEncoding.yuvToJpeg(
                    image,
                    cropRect, input.jpegQuality,
                    imageProxy.rotationDegrees
                )
            } catch (e: EncodeException) {
                throw ImageProcessingException(
                    "Failed to encode the image to JPEG.", e
                )
            }
            val exif: ExifData
            // Exif is read back from the freshly encoded bytes rather than from the source frame,
            // and a read failure is wrapped like the encode failure above.
            exif = try {
                ExifData(ExifReader(ByteArrayInputStream(data)))
            } catch (e: IOException) {
                throw ImageProcessingException(
                    "Failed to extract Exif from YUV-generated JPEG", e
                )
            }
            // For a crop of (100, 50, 740, 530), both the size and the new crop rectangle span 640
            // by 480 from the origin.
            val size = Size(cropRect.width(), cropRect.height())
            val rect = Rect(0, 0, cropRect.width(), cropRect.height())
            @Suppress("UNUSED_VARIABLE")
            val normalizedRect: RectF = Transforms.NORMALIZED_RECT
            val matrix = Matrix(imageProxy.transform)
            // The transform is moved so that the crop's top-left corner becomes the origin, which
            // is a shift of (-100, -50) in the example above. The copy leaves the source transform
            // untouched.
            matrix.postTranslate(
                -cropRect.left.toFloat(),
                -cropRect.top.toFloat()
            )
            return ImagePacket(
                data,
                exif,
                ImageFormat.JPEG,
                size,
                rect,
                imageProxy.rotationDegrees,
                matrix,
                imageProxy.tagBundle
            )
        }
    }
}
