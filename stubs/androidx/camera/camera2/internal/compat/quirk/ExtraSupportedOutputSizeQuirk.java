// Stand-in for CameraX's quirk that adds output sizes on some devices; here it is only looked up by class.
package androidx.camera.camera2.internal.compat.quirk;

public class ExtraSupportedOutputSizeQuirk {
}
