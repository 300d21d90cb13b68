// Stand-in for CameraX's quirk for devices whose JPEGs are padded past the end-of-image marker; here it names the affected models.
package androidx.camera.core.internal.compat.quirk;

import android.os.Build;

import java.util.Locale;
import java.util.Set;

public class LargeJpegImageQuirk {
    // Upper-case Samsung model names.
    public static final Set<String> a = Set.of("SM-A515F", "SM-A715F", "SM-G781B", "SM-G991B");

    // The same models sold under a carrier's brand.
    public static boolean d() {
        return "Samsung".equalsIgnoreCase(Build.MANUFACTURER) && a.contains(Build.MODEL.toUpperCase(Locale.US));
    }
}
