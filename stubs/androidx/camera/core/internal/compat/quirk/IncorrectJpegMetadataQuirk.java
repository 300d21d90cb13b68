// Stand-in for CameraX's quirk for cameras whose JPEGs start with bad bytes before the real image; here it is only looked up by class.
package androidx.camera.core.internal.compat.quirk;

public class IncorrectJpegMetadataQuirk {
}
