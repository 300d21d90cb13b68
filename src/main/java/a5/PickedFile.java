package a5;

import android.net.Uri;

/** A picked file: name a, uri b, size c in bytes, and its bytes d when they were asked for. */
public final class PickedFile {
    public final String a;
    public final Uri b;
    public final long c;
    public final byte[] d;

    public PickedFile(String name, Uri uri, long size, byte[] bytes) {
        a = name;
        b = uri;
        c = size;
        d = bytes;
    }
}
