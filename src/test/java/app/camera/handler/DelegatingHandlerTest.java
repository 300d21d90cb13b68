package app.camera.handler;

import static org.junit.Assert.*;

import android.graphics.*;
import android.media.ExifInterface;
import android.media.Image;
import android.os.*;
import android.util.Size;

import androidx.camera.core.internal.compat.quirk.*;

import cameraconfig.*;
import camerautil.ExifData;
import capture.*;
import com.google.android.gms.common.internal.v_2;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.internal.fido.zzp;
import com.google.android.gms.tasks.TaskCompletionSource;
import coroutinesupport.SuspendedCall;
import datastore.*;
import exif.ExifReader;
import fido.FidoClient;
import fidoapi.FidoRequest;
import flowinternal.SafeDataCollector;
import flows.DataFlow;
import functions.Transform;
import futures.Completer;
import futureutil.*;
import imaging.*;
import jsonencoding.*;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.*;
import kotlin.jvm.functions.Function2;
import lifecycle.DelegateLifecycleHelper;
import mapmodel.MapStateParcel;
import mapsinternal.MapServiceProxy;
import mapsruntime.RemoteCallException;
import mapview.MapLifecycleDelegate;
import processing.ImageInput;
import recording.VideoRecorder;

import java.io.*;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.*;
import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class DelegatingHandlerTest {
    private final List<Object> got = new ArrayList<>();
    private int closed;
    // Records how it is resumed; also the continuation for suspend calls, which never suspend here.
    private final SuspendedCall<Object> call = new SuspendedCall<Object>() {
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        public void resumeWith(Object result) {
            got.add(result);
        }

        public void cancel(Throwable cause) {
            got.add("cancelled");
        }
    };

    // An image over the given planes (chroma rows half as long), counting its closes.
    private ImageInput input(int format, ExifData exif, int stride, byte[]... data) {
        Image.Plane[] planes = new Image.Plane[data.length];
        for (int i = 0; i < data.length; i++) {
            int rowStride = i == 0 ? stride : stride / 2;
            ByteBuffer buffer = ByteBuffer.wrap(data[i]);
            planes[i] = new Image.Plane() {
                public int getRowStride() {
                    return rowStride;
                }

                public int getPixelStride() {
                    return 1;
                }

                public ByteBuffer getBuffer() {
                    return buffer;
                }
            };
        }
        ImageFrame frame = new ImageFrame() {
            public void close() {
                closed++;
            }

            public Image.Plane[] getPlanes() {
                return planes;
            }
        };
        return new ImageInput(new ImagePacket(frame, exif, format, null, new Rect(2, 4, 14, 12), 90, new Matrix(), "tag"), 95);
    }

    @Test
    public void simpleRolesAnswerFromInput() throws Exception {
        FailureEvent event = new FailureEvent();
        assertEquals(List.of(event), new DelegatingHandler(e -> List.of(e)).handle(event));
        assertEquals("a!", new DelegatingHandler((Transform) x -> x + "!", 0).apply("a").get());
        DelegatingHandler h = new DelegatingHandler(0, false);
        ConfigOption o = new ConfigOption("x");
        assertTrue(h.listOptions().isEmpty() && !h.containsOption(o) && h.retrieveOption(o, null) == null);
        assertThrows(IllegalArgumentException.class, () -> h.getOptionPriority(o));
        h.findOptions(got::add);
        h.checkNoFlag();
        assertEquals(List.of(), got);
    }

    @Test
    public void settingsAndFlowsRunTheirBlocks() {
        DataFlow flow = new DelegatingHandler(0, false);
        DelegatingHandler h = new DelegatingHandler(new SettingsStore() {
            public DataFlow getData() {
                return flow;
            }

            public Object updateData(Function2<Object, ? super Continuation<Object>, ?> t, Continuation<Object> c) {
                return t.invoke(1, c);
            }
        }, 0);
        assertSame(flow, h.getData());
        assertEquals(3, h.updateData((v, c) -> (Integer) v + 2, call));
        SafeDataCollector[] safe = new SafeDataCollector[1];
        new DelegatingHandler((s, c) -> (safe[0] = s).emit("a", c)).collect((v, c) -> got.add(v) ? Unit.INSTANCE : null, call);
        assertEquals(List.of("a"), got);
        assertThrows(IllegalStateException.class, () -> safe[0].emit("late", call));
        assertThrows(ArithmeticException.class, () -> new DelegatingHandler((s, c) -> 1 / 0).collect((v, c) -> v, call));
    }

    @Test
    public void completerAttachesOnce() {
        FutureChainImpl chain = new FutureChainImpl();
        DelegatingHandler h = new DelegatingHandler(chain, 10);
        Completer c = new Completer();
        assertEquals("FutureChain[" + chain + "]", h.attachCompleter(c));
        assertThrows(IllegalStateException.class, () -> h.attachCompleter(c));
        DelegatingHandler list = new DelegatingHandler(new FutureList(), 11);
        assertEquals("ListFuture[" + list + "]", list.attachCompleter(c));
        assertSame(c, chain.completer);
    }

    @Test
    public void taskOutcomeResumesCall() {
        List<TaskCompletionSource<Object>> sources = List.of(new TaskCompletionSource<>(), new TaskCompletionSource<>(), new TaskCompletionSource<>());
        sources.get(0).setResult(5);
        sources.get(1).setException(new IOException());
        sources.get(2).trySetCanceled();
        sources.forEach(s -> new DelegatingHandler(call, 0).onComplete(s.getTask()));
        assertEquals(List.of(5, "cancelled"), List.of(got.get(0), got.get(2)));
        assertTrue(((Result.Failure) got.get(1)).exception instanceof IOException);
    }

    @Test
    public void remoteCallsCompleteTheirSource() throws Exception {
        LoggingService service = new LoggingService();
        TaskCompletionSource<Object> logged = new TaskCompletionSource<>();
        v_2 record = new v_2(7, "boot");
        new DelegatingHandler(record, 0).accept(new LoggingServiceClient(service), logged);
        Parcel p = Parcel.obtain();
        zac.zac(p, record);
        assertArrayEquals(p.marshall(), service.payloads.get(0));
        assertEquals(List.of(1, true), List.of(service.codes.get(0), logged.getTask().isSuccessful()));
        FidoRequest request = new FidoRequest("rp", new byte[] {1, 2});
        TaskCompletionSource<Object> fido = new TaskCompletionSource<>();
        new DelegatingHandler(new FidoClient(), request).accept(new zzp(), fido);
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update("rp".getBytes());
        assertArrayEquals(digest.digest(request.challenge), (byte[]) fido.getTask().getResult());
    }

    @Test
    public void writesJsonAndKeepsTextOnFailure() {
        ValueEncoder size = (v, w) -> w.jsonOutput.name("w").value(((Size) v).getWidth()).name("none").nullValue();
        ValueEncoder fail = (v, w) -> {
            throw new IOException();
        };
        JsonEncoderConfig config = new JsonEncoderConfig(Map.of(Size.class, size),
                Map.of(Rect.class, (v, w) -> w.add(((Rect) v).flattenToString())), fail, true);
        DelegatingHandler h = new DelegatingHandler(config, 0);
        Map<String, Object> m = new LinkedHashMap<>(Map.of("s", new Size(4, 3)));
        m.put("r", List.of(new Rect(1, 2, 3, 4), new int[] {1}));
        m.put("n", null);
        assertEquals("{\"s\":{\"w\":4},\"r\":[\"1 2 3 4\",[1]]}", h.writeToString(m));
        assertEquals("[true", h.writeToString(List.of(true, h)));
    }

    @Test
    public void encodingEndFinalizesOrTerminates() {
        VideoRecorder recorder = new VideoRecorder();
        DelegatingHandler h = new DelegatingHandler(recorder, 21);
        Exception e = new Exception();
        assertThrows(IllegalStateException.class, () -> h.onFailure(e));
        recorder.inProgressRecording = recorder.encoderFailure = 1;
        h.onFailure(e);
        assertEquals(List.of(6, e), List.of(recorder.finalErrorCode, recorder.finalErrorCause));
        recorder.pendingErrorCode = 4;
        h.onSuccess(null);
        assertEquals(4, recorder.finalErrorCode);
        EncoderSessionHandle session = new EncoderSessionHandle();
        new DelegatingHandler(session, 20).onFailure(e);
        assertTrue(session.terminated);
    }

    @Test
    public void yuvFrameBecomesJpeg() throws Exception {
        byte[] y = new byte[256];
        byte[] chroma = new byte[64];
        for (int i = 0; i < 256; i++) {
            y[i] = (byte) i;
        }
        Arrays.fill(chroma, (byte) 128);
        DelegatingHandler h = new DelegatingHandler(new QuirkSet(Map.of()), 1);
        ImagePacket out = (ImagePacket) h.processImage(input(35, null, 16, y, chroma, chroma));
        java.awt.image.BufferedImage image = ImageIO.read(new ByteArrayInputStream((byte[]) out.data));
        assertEquals(List.of(12, 8, 6), List.of(image.getWidth(), image.getHeight(), out.exif.reader.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)));
        assertEquals(4 * 16 + 2, image.getRGB(0, 0) & 0xFF, 3);
        assertEquals(List.of(256, new Size(12, 8), new Rect(0, 0, 12, 8), "tag", 1), List.of(out.format, out.size, out.cropRect, out.tagBundle, closed));
        float[] v = new float[9];
        out.transform.getValues(v);
        assertEquals(List.of(-2f, -4f), List.of(v[2], v[5]));
        assertThrows(IllegalArgumentException.class, () -> h.processImage(input(1, null, 0)));
        assertThrows(ImageProcessingException.class, () -> h.processImage(input(35, null, 4, new byte[16])));
        assertEquals(3, closed);
    }

    @Test
    public void jpegPrefixIsDroppedOnlyWithQuirk() throws Exception {
        DelegatingHandler plain = new DelegatingHandler(new QuirkSet(Map.of()), 0);
        DelegatingHandler quirky = new DelegatingHandler(new QuirkSet(Map.of(IncorrectJpegMetadataQuirk.class, new IncorrectJpegMetadataQuirk())), 0);
        // A later SOI starts the image, unless the walk reaches a start of scan or there is none.
        for (String hex : new String[] {"ffd80102ffd8ffd9", "ffd8ffda0002ffd8", "ffd8010203040506"}) {
            byte[] jpeg = HexFormat.of().parseHex(hex);
            ImageInput in = input(256, new ExifData(new ExifReader(new ByteArrayInputStream(jpeg))), 0, jpeg);
            byte[] out = (byte[]) ((ImagePacket) quirky.processImage(in)).data;
            assertEquals(hex.equals("ffd80102ffd8ffd9") ? "ffd8ffd9" : hex, HexFormat.of().formatHex(out));
            assertArrayEquals(jpeg, (byte[]) plain.convertJpegImage(in, 256).data);
        }
        assertThrows(NullPointerException.class, () -> quirky.convertJpegImage(input(256, null, 0, new byte[2]), 256));
    }

    @Test
    public void jpegEndIsFoundOnAffectedDevices() {
        // SOI, a 4-byte APP0, start of scan, one scan byte, EOI, then padding.
        byte[] jpeg = HexFormat.of().parseHex("ffd8ffe000040909ffda000205ffd90000");
        DelegatingHandler h = new DelegatingHandler(new LargeJpegImageQuirk(), 15);
        assertEquals(17, new DelegatingHandler(15).findJpegEnd(jpeg));
        assertEquals(17, h.findJpegEnd(jpeg));
        assertEquals(15, h.findJpegEnd(Arrays.copyOf(jpeg, 10_000_001)));
        ShadowBuild.setBrand("samsung");
        ShadowBuild.setModel("sm-a515f");
        assertEquals(15, h.findJpegEnd(jpeg));
        jpeg[14] = 0;
        assertEquals(17, h.findJpegEnd(jpeg));
        jpeg[8] = 0;
        assertEquals(17, h.findJpegEnd(jpeg));
    }

    @Test
    public void mapStateAndPendingActions() {
        Binder maps = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                data.enforceInterface("maps");
                if (!got.isEmpty()) {
                    throw new RemoteException();
                }
                reply.writeNoException();
                zac.zac(reply, new MapStateParcel(code, -code, 2));
                return true;
            }
        };
        DelegatingHandler h = new DelegatingHandler(new MapServiceProxy(maps, "maps"), 0);
        assertEquals(-3, h.getRemoteResult().longitude, 0);
        DelegateLifecycleHelper helper = new DelegateLifecycleHelper();
        helper.pendingActions.addAll(List.of(() -> got.add(1), () -> got.add(2)));
        helper.savedState = "state";
        MapLifecycleDelegate delegate = new MapLifecycleDelegate() {};
        new DelegatingHandler(helper, 0).onDelegateCreated(delegate);
        assertEquals(List.of(1, 2), got);
        assertTrue(helper.lifecycleDelegate == delegate && helper.pendingActions.isEmpty() && helper.savedState == null);
        assertThrows(RemoteCallException.class, h::getRemoteResult);
    }
}
