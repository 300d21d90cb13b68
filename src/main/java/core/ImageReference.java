package core;

import G.o0_2;

import imaging.ImageFrame;

import metadata.ImageInfo;

// One acquired image, under every name the project's readers and consumers use for it.
public interface ImageReference extends o0_2, ImageFrame {
    ImageInfo getImageInfo();

    int getWidth();

    int getHeight();
}
