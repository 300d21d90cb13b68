package quirks;

import android.os.Build;

import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk;

import java.util.HashMap;
import java.util.Map;

// The quirks that apply to the device this runs on, by quirk class.
public class DeviceQuirks {
    public static final Map<Class<?>, Object> quirks = new HashMap<>();

    static {
        if ("Samsung".equalsIgnoreCase(Build.BRAND) || LargeJpegImageQuirk.d()) {
            quirks.put(LargeJpegImageQuirk.class, new LargeJpegImageQuirk());
        }
    }
}
