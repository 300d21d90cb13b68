package imaging;

import android.media.Image;

// One acquired image as the JPEG steps read it; plane 0 holds JPEG bytes, or Y before U and V.
public interface ImageFrame {
    void close();

    Image.Plane[] getPlanes();
}
