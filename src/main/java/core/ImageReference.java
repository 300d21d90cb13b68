package core;

import G.AcquiredImage;

import imaging.ImageFrame;

import metadata.ImageInfo;

// One acquired image, under every name the project's readers and consumers use for it.
public interface ImageReference extends AcquiredImage, ImageFrame {
    ImageInfo getImageInfo();

    int getWidth();

    int getHeight();
}
