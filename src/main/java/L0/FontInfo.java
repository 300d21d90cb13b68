package L0;

import android.net.Uri;

/** A fetched font file and its result code; only 0 is OK. */
public class FontInfo {
    public final Uri uri;
    public final int resultCode;

    public FontInfo(Uri a, int e) {
        this.uri = a;
        this.resultCode = e;
    }
}
