/*
 * Fetches fonts from a fonts provider for the stored request and wraps the first result's file uri
 * and result code as FontInfo. The callback field is cleared under lock, so code holding the same
 * lock sees either the callback or null.
 */
package L0;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.FontRequest;
import android.provider.FontsContract;

/**
 * Loads the emoji font from a fonts provider and reports the result to loadCallback, which is cleared after
 * every try.
 */
public class EmojiFontLoader {
    public final Context context;
    public final Object lock = new Object();
    public LoadCallback loadCallback;
    private final FontRequest request;

    public EmojiFontLoader(Context a, FontRequest request, LoadCallback h) {
        this.context = a;
        this.request = request;
        this.loadCallback = h;
    }

    public FontInfo d() throws PackageManager.NameNotFoundException {
        FontsContract.FontFamilyResult result = FontsContract.fetchFonts(context, null, request);
        // Any status other than OK becomes an unchecked exception whose message carries the status
        // code.
        if (result.getStatusCode() != FontsContract.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        // Only the first font is used; an empty result array would throw.
        FontsContract.FontInfo font = result.getFonts()[0];
        return new FontInfo(font.getUri(), font.getResultCode());
    }

    public void clearLoadCallback() {
        synchronized (lock) {
            loadCallback = null;
        }
    }
}
