package a5;

import android.net.Uri;

/** A picked file: fileName, fileUri, fileSize in bytes, and its fileBytes when they were asked for. */
public final class PickedFile {
    public final String fileName;
    public final Uri fileUri;
    public final long fileSize;
    public final byte[] fileBytes;

    public PickedFile(String name, Uri uri, long size, byte[] bytes) {
        fileName = name;
        fileUri = uri;
        fileSize = size;
        fileBytes = bytes;
    }
}
