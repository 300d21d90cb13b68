/*
 * Turns a three-plane YUV image into a complete JPEG byte array. yuvToJpeg checks the planes and
 * crop and maps quality to one quantizer step. encode then writes markers and tables, codes each
 * 8x8 block of Y, U and V, and leaves the bit packing to put. The stream and bit buffer belong to
 * one instance, so each call uses a new encoder.
 */
package jpeg;

import android.graphics.Rect;
import android.media.Image;

import encodeerrors.EncodeException;

import imaging.ImageFrame;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

// A baseline JPEG encoder for YUV_420_888: all components at full size, one flat quantizer set by
// quality, fixed-length Huffman codes. The rotation goes to the Exif orientation, not the pixels.
public class ImageEncoding {
    /**
     * ZIGZAG[k] is the row * 8 + column index of the k-th coefficient in zigzag order.
     */
    private static final int[] ZIGZAG = new int[64];
    // COS[u * 8 + x] = C(u) / 2 * cos((2x + 1) * u * pi / 16), the 1-D DCT basis.
    private static final double[] COS = new double[64];

    static {
        // s is the anti-diagonal row + column; row rises along odd diagonals and falls along even
        // ones, skipping cells outside 8x8, so the order begins 0, 1, 8, 16, 9, 2.
        for (int s = 0, k = 0; s < 15; s++) {
            for (int i = 0; i <= s; i++) {
                int r = s % 2 == 1 ? i : s - i;
                if (r < 8 && s - r < 8) {
                    ZIGZAG[k++] = r * 8 + s - r;
                }
            }
        }
        for (int i = 0; i < 64; i++) {
            COS[i] = (i < 8 ? Math.sqrt(0.5) : 1) / 2 * Math.cos((2 * (i % 8) + 1) * (i / 8) * Math.PI / 16);
        }
    }

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private int bits;
    private int bitCount;

    public static byte[] yuvToJpeg(ImageFrame image, Rect crop, int quality, int rotationDegrees)
            throws EncodeException {
        Image.Plane[] planes = image.getPlanes();
        if (planes.length != 3 || crop.isEmpty()) {
            throw new EncodeException("Can't encode " + planes.length + " planes cropped to " + crop);
        }
        // Quality 90 gives step 5 and quality 0 gives 50; the max lifts the 0 that qualities of 99
        // and up would give, which would divide by zero.
        return new ImageEncoding().encode(planes, crop, Math.max(1, (100 - quality) / 2), rotationDegrees);
    }

    private byte[] encode(Image.Plane[] planes, Rect crop, int quant, int rotationDegrees) {
        int w = crop.width();
        int h = crop.height();
        int orientation = rotationDegrees == 90 ? 6 : rotationDegrees == 180 ? 3 : rotationDegrees == 270 ? 8 : 1;
        // SOI, then Exif with one big-endian IFD entry: Orientation (0x0112), one SHORT.
        write(0xFF, 0xD8, 0xFF, 0xE1, 0, 34, 'E', 'x', 'i', 'f', 0, 0, 'M', 'M', 0, 42, 0, 0, 0, 8,
                0, 1, 0x01, 0x12, 0, 3, 0, 0, 0, 1, 0, orientation, 0, 0, 0, 0, 0, 0);
        write(0xFF, 0xDB, 0, 67, 0);
        for (int k = 0; k < 64; k++) {
            out.write(quant);
        }
        write(0xFF, 0xC0, 0, 17, 8, h >> 8, h, w >> 8, w, 3, 1, 0x11, 0, 2, 0x11, 0, 3, 0x11, 0);
        // DC symbols 0-11 at length 4; AC symbols EOB, ZRL and run/size pairs at length 8.
        write(0xFF, 0xC4, 0, 31, 0x00, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11);
        write(0xFF, 0xC4, 0, 181, 0x10, 0, 0, 0, 0, 0, 0, 0, 162, 0, 0, 0, 0, 0, 0, 0, 0, 0x00, 0xF0);
        // The symbols run EOB, ZRL, then run r (0 to 15) with size s (1 to 10) at position 2 + r *
        // 10 + s - 1; since every code is 8 bits long, each symbol's code equals its position.
        for (int i = 0; i < 160; i++) {
            out.write(i / 10 << 4 | i % 10 + 1);
        }
        write(0xFF, 0xDA, 0, 12, 3, 1, 0, 2, 0, 3, 0, 0, 63, 0);
        int[] predictors = new int[3];
        double[] block = new double[64];
        for (int by = 0; by < h; by += 8) {
            for (int bx = 0; bx < w; bx += 8) {
                for (int c = 0; c < 3; c++) {
                    Image.Plane plane = planes[c];
                    ByteBuffer buffer = plane.getBuffer();
                    int rowStride = plane.getRowStride();
                    int pixelStride = plane.getPixelStride();
                    int shift = c == 0 ? 0 : 1;
                    // Blocks past the crop's edge repeat its last row and column.
                    for (int i = 0; i < 64; i++) {
                        int x = crop.left + Math.min(bx + i % 8, w - 1);
                        int y = crop.top + Math.min(by + i / 8, h - 1);
                        // Chroma planes are half size each way, so shift 1 halves the coordinates
                        // and one chroma sample covers 2x2 pixels; 128 is subtracted to centre
                        // samples on zero.
                        block[i] = (buffer.get((y >> shift) * rowStride + (x >> shift) * pixelStride) & 0xFF) - 128;
                    }
                    int run = 0;
                    for (int k = 0; k < 64; k++) {
                        // row and column are 8 times the vertical and horizontal frequency of slot
                        // k and select rows of COS, so sum is that 2-D DCT coefficient.
                        int row = ZIGZAG[k] / 8 * 8;
                        int column = ZIGZAG[k] % 8 * 8;
                        double sum = 0;
                        for (int i = 0; i < 64; i++) {
                            sum += COS[row + i / 8] * COS[column + i % 8] * block[i];
                        }
                        int value = (int) Math.round(sum / quant);
                        if (k == 0) {
                            // DC codes the change from this component's previous DC, starting at
                            // 0: size in 4 bits, then the low bits, with negatives as diff - 1, so
                            // -3 gives 0010 then 00.
                            int diff = value - predictors[c];
                            predictors[c] = value;
                            put(size(diff), 4);
                            put(diff < 0 ? diff - 1 : diff, size(diff));
                        } else if (value == 0) {
                            run++;
                        } else {
                            // Every 16 zeros before a nonzero value become one ZRL (code 1); a run
                            // of 20 leaves 4.
                            for (; run > 15; run -= 16) {
                                put(1, 8);
                            }
                            // Run 3 with value -5: size 3, code 2 + 30 + 2 = 34, then the bits
                            // 010.
                            put(2 + run * 10 + size(value) - 1, 8);
                            put(value < 0 ? value - 1 : value, size(value));
                            run = 0;
                        }
                    }
                    // Trailing zeros end in EOB (code 0); a block whose last coefficient is
                    // nonzero needs none.
                    if (run > 0) {
                        put(0, 8);
                    }
                }
            }
        }
        // Pads the final byte with 1 bits before the end marker.
        while (bitCount != 0) {
            put(1, 1);
        }
        write(0xFF, 0xD9);
        return out.toByteArray();
    }

    private static int size(int value) {
        return 32 - Integer.numberOfLeadingZeros(Math.abs(value));
    }

    private void write(int... bytes) {
        for (int b : bytes) {
            out.write(b);
        }
    }

    // Writes the low n bits, high bit first; a 0xFF byte in the coded data is followed by 0.
    private void put(int value, int n) {
        for (int i = n - 1; i >= 0; i--) {
            bits = bits << 1 | value >> i & 1;
            if (++bitCount == 8) {
                out.write(bits);
                if (bits == 0xFF) {
                    out.write(0);
                }
                bits = 0;
                bitCount = 0;
            }
        }
    }
}
