// Stand-in for CameraX's quirk for devices whose JPEGs are padded past the end-of-image marker; here it holds the affected models the app names.
package androidx.camera.core.internal.compat.quirk;

import android.os.Build;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class LargeJpegImageQuirk {
    // Upper-case Samsung model names; no list is known here, so it starts empty.
    public static final Set<String> a = new HashSet<>();

    // The same models sold under a carrier's brand.
    public static boolean d() {
        return "Samsung".equalsIgnoreCase(Build.MANUFACTURER) && a.contains(Build.MODEL.toUpperCase(Locale.US));
    }
}
