/*
 * Forwards each ImageStream call to one platform ImageReader. Both acquire methods wrap a returned
 * Image in a new ImageWrapper and return null when the reader has none. The listener setter moves
 * each platform callback onto the caller's executor and gives the listener this wrapper instead of
 * the platform reader.
 */
package support;

import android.media.ImageReader;
import android.view.Surface;

import core.ImageReference;
import core.ImageWrapper;

import impl.FrameListener;
import impl.ImageStream;

import java.util.concurrent.Executor;

// The project's image reader over android.media.ImageReader.
public class ImageReaderWrapper implements ImageStream {
    private final ImageReader reader;

    public ImageReaderWrapper(ImageReader reader) {
        this.reader = reader;
    }

    @Override
    public ImageReference acquireLatestImage() {
        // The platform's latest-image acquire drops any older queued images and returns only the
        // newest.
        android.media.Image image = reader.acquireLatestImage();
        return image == null ? null : new ImageWrapper(image);
    }

    @Override
    public ImageReference acquireNextImage() {
        android.media.Image image = reader.acquireNextImage();
        return image == null ? null : new ImageWrapper(image);
    }

    // The platform calls back on the current thread's looper; the listener then runs on the executor.
    @Override
    public void setOnImageAvailableListener(FrameListener listener, Executor executor) {
        // Each call replaces any listener set earlier on the platform reader.
        reader.setOnImageAvailableListener(r -> executor.execute(() -> listener.b(this)), null);
    }

    @Override
    public void clearOnImageAvailableListener() {
        // Passing null removes the platform callback, so no further frames reach the listener.
        reader.setOnImageAvailableListener(null, null);
    }

    @Override
    public void close() {
        reader.close();
    }

    @Override
    public int getImageFormat() {
        return reader.getImageFormat();
    }

    @Override
    public int getWidth() {
        return reader.getWidth();
    }

    @Override
    public int getHeight() {
        return reader.getHeight();
    }

    @Override
    public int getMaxImages() {
        return reader.getMaxImages();
    }

    @Override
    public Surface getSurface() {
        return reader.getSurface();
    }
}
