package camerautil;

import exif.ExifReader;

// The Exif that travels with an encoded image.
public class ExifData {
    public final ExifReader reader;

    public ExifData(ExifReader reader) {
        this.reader = reader;
    }
}
