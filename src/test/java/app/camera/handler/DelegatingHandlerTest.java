/*
 * Tests the many roles DelegatingHandler takes, each chosen by the delegate it wraps and an int
 * tag. They cover event and transform wrappers, config options, settings and flows, future
 * completers, task callbacks, remote calls, JSON writing, recorder callbacks, YUV-to-JPEG
 * conversion, JPEG quirks, and map service and lifecycle delegates. The test object is the
 * continuation for calls that take one, so results land in the shared list got. The counter closed
 * tracks how often fake frames are closed across processImage calls.
 */
package app.camera.handler;

import static org.junit.Assert.*;

import android.graphics.*;
import android.media.*;
import android.os.*;
import android.util.Size;

import androidx.camera.core.internal.compat.quirk.*;

import cameraconfig.*;
import camerautil.*;
import capture.*;
import com.google.android.gms.common.internal.v_2;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.internal.fido.zzp;
import com.google.android.gms.tasks.TaskCompletionSource;
import coroutinesupport.*;
import datastore.*;
import exif.*;
import fido.*;
import fidoapi.*;
import flowinternal.*;
import flows.*;
import functions.*;
import futures.*;
import futureutil.*;
import imaging.*;
import jsonencoding.*;
import kotlin.*;
import kotlin.coroutines.*;
import kotlin.jvm.functions.Function2;
import lifecycle.*;
import mapmodel.*;
import mapsinternal.*;
import mapsruntime.*;
import mapview.*;
import processing.*;
import recording.*;

import java.io.*;
import java.nio.*;
import java.util.*;
import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

// The continuation of suspend calls (none suspends): records its resumes.
@RunWith(RobolectricTestRunner.class)
public class DelegatingHandlerTest implements SuspendedCall<Object> {
    /**
     * Holds resumed results, cancellations and collected values. In the map test it holds action
     * outputs, and once it is non-empty the fake binder starts failing.
     */
    private final List<Object> got = new ArrayList<>();
    private int closed;

    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    public void resumeWith(Object result) {
        got.add(result);
    }

    public void cancel(Throwable cause) {
        got.add("cancelled");
    }

    // Counts the frame's closes; Y rows are 16 bytes, chroma rows 8.
    private ImageInput input(int format, ExifData exif, byte[]... data) {
        Image.Plane[] planes = new Image.Plane[data.length];
        for (int i = 0; i < data.length; i++) {
            int stride = i == 0 ? 16 : 8;
            byte[] bytes = data[i];
            planes[i] = new Image.Plane() {
                public int getRowStride() {
                    return stride;
                }

                public int getPixelStride() {
                    return 1;
                }

                public ByteBuffer getBuffer() {
                    // A fresh wrap on each call starts every read at position 0.
                    return ByteBuffer.wrap(bytes);
                }
            };
        }
        var frame = new ImageFrame() {
            public void close() {
                closed++;
            }

            public Image.Plane[] getPlanes() {
                return planes;
            }
        };
        // The crop (2,4)-(14,12) is 12 wide and 8 tall, with a 90-degree rotation and tag "tag".
        // Later tests check these values in the output.
        return new ImageInput(new ImagePacket(frame, exif, format, null, new Rect(2, 4, 14, 12), 90, new Matrix(), "tag"), 95);
    }

    @Test
    public void simpleRolesAnswerFromInput() throws Exception {
        var event = new FailureEvent();
        assertEquals(List.of(event), new DelegatingHandler(e -> List.of(e)).handle(event));
        // Tag 0 with a Transform applies it through a future, so "a" becomes "a!".
        assertEquals("a!", new DelegatingHandler((Transform) x -> x + "!", 0).apply("a").get());
        var h = new DelegatingHandler(0, false);
        var o = new ConfigOption("x");
        // With no options, lookups miss, retrieveOption returns the given default null, and the
        // callback and flag checks on the next lines add nothing to got.
        assertTrue(h.listOptions().isEmpty() && !h.containsOption(o) && h.retrieveOption(o, null) == null);
        h.findOptions(got::add);
        h.checkNoFlag();
        assertTrue(got.isEmpty());
    }

    @Test
    public void settingsAndFlowsRunTheirBlocks() {
        DataFlow flow = new DelegatingHandler(0, false);
        var h = new DelegatingHandler(new SettingsStore() {
            public DataFlow getData() {
                return flow;
            }

            public Object updateData(Function2<Object, ? super Continuation<Object>, ?> t, Continuation<Object> c) {
                // Runs the transform on a stored value of 1, with no suspension, so the result
                // returns directly.
                return t.invoke(1, c);
            }
        }, 0);
        assertSame(flow, h.getData());
        // 1 + 2 gives 3.
        assertEquals(3, h.updateData((v, c) -> (Integer) v + 2, this));
        SafeDataCollector[] safe = new SafeDataCollector[1];
        // The flow block keeps the SafeDataCollector it receives and emits "a" through it into
        // got.
        new DelegatingHandler((s, c) -> (safe[0] = s).emit("a", c)).collect((v, c) -> got.add(v) ? Unit.INSTANCE : null, this);
        assertEquals(List.of("a"), got);
        // Once collect has returned, the kept collector refuses further emits.
        assertThrows(IllegalStateException.class, () -> safe[0].emit("late", this));
    }

    @Test
    public void completerAttachesOnce() {
        var chain = new FutureChainImpl();
        var h = new DelegatingHandler(chain, 10);
        Completer c = new Completer();
        // The first attach returns a description wrapping the chain. A second attach of the same
        // handler throws.
        assertEquals("FutureChain[" + chain + "]", h.attachCompleter(c));
        assertThrows(IllegalStateException.class, () -> h.attachCompleter(c));
        var list = new DelegatingHandler(new FutureList(), 11);
        // A FutureList delegate gets the "ListFuture" prefix instead.
        assertEquals("ListFuture[" + list + "]", list.attachCompleter(c));
        assertSame(c, chain.completer);
    }

    @Test
    public void taskOutcomeResumesCall() {
        var sources = List.of(new TaskCompletionSource<>(), new TaskCompletionSource<>(), new TaskCompletionSource<>());
        sources.get(0).setResult(5);
        sources.get(1).setException(new IOException());
        sources.get(2).trySetCanceled();
        // The tasks are already settled when onComplete runs. A result resumes with 5, an
        // exception resumes with a Result.Failure, and a cancel goes to cancel(), adding
        // "cancelled".
        sources.forEach(s -> new DelegatingHandler(this, 0).onComplete(s.getTask()));
        assertEquals(List.of(5, "cancelled"), List.of(got.get(0), got.get(2)));
        assertTrue(((Result.Failure) got.get(1)).exception instanceof IOException);
    }

    @Test
    public void remoteCallsCompleteSource() throws Exception {
        var service = new LoggingService();
        var logged = new TaskCompletionSource<Object>();
        var record = new v_2(7, "boot");
        new DelegatingHandler(record, 0).accept(new LoggingServiceClient(service), logged);
        Parcel p = Parcel.obtain();
        zac.zac(p, record);
        // The bytes sent to the service must equal the record written into a parcel by the same
        // writer.
        assertArrayEquals(p.marshall(), service.payloads.get(0));
        assertEquals(List.of(1, true), List.of(service.codes.get(0), logged.getTask().isSuccessful()));
        var fido = new TaskCompletionSource<Object>();
        // The FIDO variant takes a client and request, and only a non-null result is checked.
        new DelegatingHandler(new FidoClient(), new FidoRequest("rp", new byte[] {1})).accept(new zzp(), fido);
        assertNotNull(fido.getTask().getResult());
    }

    @Test
    public void writesJsonKeepsTextOnFailure() {
        ValueEncoder size = (v, w) -> w.jsonOutput.name("w").value(((Size) v).getWidth());
        // Size uses an object encoder that writes {"w": width}. Rect uses a value encoder that
        // writes its flattenToString text.
        var h = new DelegatingHandler(new JsonEncoderConfig(Map.of(Size.class, size),
                Map.of(Rect.class, (v, w) -> w.add(((Rect) v).flattenToString())), null, true), 0);
        var m = new LinkedHashMap<String, Object>(Map.of("s", new Size(4, 3)));
        m.put("r", List.of(new Rect(1, 2, 3, 4), 5));
        m.put("n", null);
        // The null entry is left out, and list items each use the encoder for their type, or plain
        // output for 5.
        assertEquals("{\"s\":{\"w\":4},\"r\":[\"1 2 3 4\",5]}", h.writeToString(m));
        // The handler itself has no encoder, so writing stops after "[true" and that partial text
        // is returned rather than thrown.
        assertEquals("[true", h.writeToString(List.of(true, h)));
    }

    @Test
    public void encodingEndFinalizesOrTerminates() {
        var recorder = new VideoRecorder();
        var h = new DelegatingHandler(recorder, 21);
        var e = new Exception();
        // With no recording in progress, a failure callback throws.
        assertThrows(IllegalStateException.class, () -> h.onFailure(e));
        recorder.inProgressRecording = recorder.encoderFailure = 1;
        h.onFailure(e);
        // During a recording with an encoder failure, onFailure finalizes with code 6 and the
        // given cause.
        assertEquals(List.of(6, e), List.of(recorder.finalErrorCode, recorder.finalErrorCause));
        recorder.pendingErrorCode = 4;
        h.onSuccess(null);
        // onSuccess finalizes with the pending error code, here 4.
        assertEquals(4, recorder.finalErrorCode);
        var session = new EncoderSessionHandle();
        new DelegatingHandler(session, 20).onFailure(e);
        assertTrue(session.terminated);
    }

    @Test
    public void yuvFrameBecomesJpeg() throws Exception {
        // Y is a 16x16 plane whose pixel (x,y) holds 16y + x. Chroma is 8x8 at 128, neutral, so
        // output pixels are gray.
        byte[] y = new byte[256];
        byte[] chroma = new byte[64];
        for (int i = 0; i < 256; i++) {
            y[i] = (byte) i;
        }
        Arrays.fill(chroma, (byte) 128);
        var h = new DelegatingHandler(new QuirkSet(Map.of()), 1);
        // Format 35 is ImageFormat.YUV_420_888 and the output format 256 is ImageFormat.JPEG.
        var out = (ImagePacket) h.processImage(input(35, null, y, chroma, chroma));
        var image = ImageIO.read(new ByteArrayInputStream((byte[]) out.data));
        // The JPEG has the crop's 12x8 size, and the 90-degree rotation becomes EXIF orientation
        // 6.
        assertEquals(List.of(12, 8, 6), List.of(image.getWidth(), image.getHeight(), out.exif.reader.getAttributeInt("Orientation", 0)));
        // Output pixel (0,0) comes from crop origin (2,4), so luma 4*16+2 = 66, with 3 allowed for
        // JPEG loss.
        assertEquals(4 * 16 + 2, image.getRGB(0, 0) & 0xFF, 3);
        assertEquals(List.of(256, new Size(12, 8), new Rect(0, 0, 12, 8), "tag", 1), List.of(out.format, out.size, out.cropRect, out.tagBundle, closed));
        float[] v = new float[9];
        out.transform.getValues(v);
        // The transform's translation, -2 and -4, shifts by the crop origin, matching the reset
        // crop rect (0,0,12,8).
        assertEquals(List.of(-2f, -4f), List.of(v[2], v[5]));
        // A non-YUV format is rejected. A lone 16-byte plane fails during conversion.
        assertThrows(IllegalArgumentException.class, () -> h.processImage(input(1, null)));
        assertThrows(ImageProcessingException.class, () -> h.processImage(input(35, null, new byte[16])));
        // All three calls closed their frame, including the two that failed.
        assertEquals(3, closed);
    }

    @Test
    public void jpegPrefixIsDroppedOnlyWithQuirk() throws Exception {
        var plain = new DelegatingHandler(new QuirkSet(Map.of()), 0);
        var quirky = new DelegatingHandler(new QuirkSet(Map.of(IncorrectJpegMetadataQuirk.class, new IncorrectJpegMetadataQuirk())), 0);
        // Cut to a later SOI, unless the walk reaches SOS or there is none.
        for (var hex : List.of("ffd80102ffd8ffd9", "ffd8ffda0002ffd8", "ffd8010203040506")) {
            var jpeg = HexFormat.of().parseHex(hex);
            var in = input(256, new ExifData(new ExifReader(new ByteArrayInputStream(jpeg))), jpeg);
            var out = (byte[]) ((ImagePacket) quirky.processImage(in)).data;
            // Only the first string has a second SOI at offset 4 before any SOS, so it is cut to
            // "ffd8ffd9".
            assertEquals(hex.equals("ffd80102ffd8ffd9") ? "ffd8ffd9" : hex, HexFormat.of().formatHex(out));
            // Without the quirk, convertJpegImage returns the bytes unchanged.
            assertArrayEquals(jpeg, (byte[]) plain.convertJpegImage(in, 256).data);
        }
        assertThrows(NullPointerException.class, () -> quirky.convertJpegImage(input(256, null, new byte[2]), 256));
    }

    @Test
    public void jpegEndOnAffectedDevices() {
        // SOI, APP0, SOS, a scan byte, EOI, padding.
        var jpeg = HexFormat.of().parseHex("ffd8ffe000040909ffda000205ffd90000");
        var h = new DelegatingHandler(new LargeJpegImageQuirk(), 15);
        // Without the quirk, the full length 17 is returned.
        assertEquals(17, new DelegatingHandler(15).findJpegEnd(jpeg));
        LargeJpegImageQuirk.a.add("SM-X1");
        ShadowBuild.setBrand("samsung");
        ShadowBuild.setModel("sm-x1");
        // With the model registered in upper case and the device reporting lower case, the quirk
        // applies. The end is just past the EOI at offsets 13-14, which gives 15.
        assertEquals(15, h.findJpegEnd(jpeg));
        jpeg[14] = 0;
        // Breaking the EOI byte falls back to the full length. Breaking the SOS marker byte as
        // well leaves it there.
        assertEquals(17, h.findJpegEnd(jpeg));
        jpeg[8] = 0;
        assertEquals(17, h.findJpegEnd(jpeg));
    }

    @Test
    public void mapStateAndPendingActions() {
        var maps = new Binder() {
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                if (!got.isEmpty()) {
                    throw new RemoteException();
                }
                reply.writeNoException();
                // Each reply builds a MapStateParcel from the transaction code.
                zac.zac(reply, new MapStateParcel(code, -code, 2));
                return true;
            }
        };
        var h = new DelegatingHandler(new MapServiceProxy(maps, "maps"), 0);
        // The -3 is read back from the parcel the binder wrote for this call.
        assertEquals(-3, h.getRemoteResult().longitude, 0);
        var helper = new DelegateLifecycleHelper();
        helper.pendingActions.addAll(List.of(() -> got.add(1), () -> got.add(2)));
        helper.savedState = "state";
        var delegate = new MapLifecycleDelegate() {};
        // Pending actions run in order, then the list and saved state are cleared, and the helper
        // keeps the delegate.
        new DelegatingHandler(helper, 0).onDelegateCreated(delegate);
        assertEquals(List.of(1, 2), got);
        assertTrue(helper.lifecycleDelegate == delegate && helper.pendingActions.isEmpty() && helper.savedState == null);
        // got is no longer empty, so the binder throws RemoteException, which surfaces as
        // RemoteCallException.
        assertThrows(RemoteCallException.class, h::getRemoteResult);
    }
}
