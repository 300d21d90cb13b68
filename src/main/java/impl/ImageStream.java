/*
 * Adds to LatestImageSource the reader's dimensions, format, image capacity and input Surface,
 * plus next-image acquisition, closing, and an available-image listener run on a caller-given
 * executor.
 */
package impl;

import I.LatestImageSource;

import android.view.Surface;

import core.ImageReference;

import java.util.concurrent.Executor;

// A reader of camera images.
public interface ImageStream extends LatestImageSource {
    void setOnImageAvailableListener(FrameListener listener, Executor executor);

    ImageReference acquireNextImage();

    @Override
    ImageReference acquireLatestImage();

    void close();

    void clearOnImageAvailableListener();

    int getImageFormat();

    int getWidth();

    int getHeight();

    int getMaxImages();

    Surface getSurface();
}
