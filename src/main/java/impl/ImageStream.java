package impl;

import I.g0_2;

import android.view.Surface;

import core.ImageReference;

import java.util.concurrent.Executor;

// A reader of camera images.
public interface ImageStream extends g0_2 {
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
