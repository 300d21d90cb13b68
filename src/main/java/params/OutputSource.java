package params;

import android.view.Surface;

public interface OutputSource {
    Surface surface();

    // Null or empty for the logical camera.
    String physicalCameraId();
}
