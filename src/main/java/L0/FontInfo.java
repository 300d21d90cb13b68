package L0;

import android.net.Uri;

/** A fetched font file and its result code; only 0 is OK. */
public class FontInfo {
    public final Uri a;
    public final int e;

    public FontInfo(Uri a, int e) {
        this.a = a;
        this.e = e;
    }
}
