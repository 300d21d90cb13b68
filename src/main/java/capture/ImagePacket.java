/*
 * An immutable bundle of one image and its metadata; every field is final and set once by the
 * constructor, which stores its arguments without checks. The Rect and Matrix are kept by
 * reference, so a caller that changes them afterwards also changes what this packet reports.
 */
package capture;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

import camerautil.ExifData;

// An image with the metadata that follows it through processing; data is an ImageFrame or JPEG bytes.
public class ImagePacket {
    public final Object data;
    public final ExifData exif;
    public final int format;
    public final Size size;
    public final Rect cropRect;
    public final int rotationDegrees;
    public final Matrix transform;
    public final Object tagBundle;

    public ImagePacket(Object data, ExifData exif, int format, Size size, Rect cropRect, int rotationDegrees,
            Matrix transform, Object tagBundle) {
        this.data = data;
        this.exif = exif;
        this.format = format;
        this.size = size;
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.transform = transform;
        this.tagBundle = tagBundle;
    }
}
