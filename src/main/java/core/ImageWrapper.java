/*
 * Wraps either a platform Image or another ImageReference, and the constructor picks which one,
 * leaving the other field null. Size and info are fixed at construction, while getPlanes and close
 * are delegated to whichever source is set.
 */
package core;

import android.media.Image;
import android.util.Size;

import impl.PhysicalCameraMap;

import metadata.ImageInfo;

// An acquired image, over a platform image or another reference, reporting its own size and info.
public class ImageWrapper implements ImageReference {
    private final ImageReference image;
    private final Image media;
    private final Size size;
    private final ImageInfo info;

    public ImageWrapper(ImageReference image, Size size, ImageInfo info) {
        this.image = image;
        this.media = null;
        // The given size and info take the place of the wrapped reference's own values.
        this.size = size;
        this.info = info;
    }

    public ImageWrapper(Image media) {
        this.image = null;
        this.media = media;
        // Read once at construction, so the width, height and timestamp reported later do not
        // follow the media.
        this.size = new Size(media.getWidth(), media.getHeight());
        this.info = new ImageInfo(null, PhysicalCameraMap.EMPTY, media.getTimestamp());
    }

    @Override
    public ImageInfo getImageInfo() {
        return info;
    }

    @Override
    public int getWidth() {
        return size.getWidth();
    }

    @Override
    public int getHeight() {
        return size.getHeight();
    }

    @Override
    public Image.Plane[] getPlanes() {
        return media != null ? media.getPlanes() : image.getPlanes();
    }

    @Override
    public void close() {
        // Closing the wrapper closes its single underlying source.
        if (media != null) {
            media.close();
        } else {
            image.close();
        }
    }
}
