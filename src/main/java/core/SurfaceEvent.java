package core;

import android.view.Surface;

// What became of a surface: code 0 used, 1 its request cancelled.
public class SurfaceEvent {
    public final int code;
    public final Surface surface;

    public SurfaceEvent(int code, Surface surface) {
        this.code = code;
        this.surface = surface;
    }
}
