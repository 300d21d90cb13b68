package camerautil;

import android.graphics.RectF;

public class Transforms {
    // An image in normalized device coordinates.
    public static final RectF NORMALIZED_RECT = new RectF(-1, -1, 1, 1);
}
