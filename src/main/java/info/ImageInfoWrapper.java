package info;

import metadata.ImageInfo;

// An image's info as a wrapped image reports it.
public class ImageInfoWrapper extends ImageInfo {
    public ImageInfoWrapper(ImageInfo info) {
        super(info.tagBundle, info.tags, info.getTimestamp());
    }
}
