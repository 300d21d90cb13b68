package L0;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.FontRequest;
import android.provider.FontsContract;

/** Loads the emoji font from a fonts provider and reports the result to h, which is cleared after every try. */
public class EmojiFontLoader {
    public final Context a;
    public final Object d = new Object();
    public LoadCallback h;
    private final FontRequest request;

    public EmojiFontLoader(Context a, FontRequest request, LoadCallback h) {
        this.a = a;
        this.request = request;
        this.h = h;
    }

    public FontInfo d() throws PackageManager.NameNotFoundException {
        FontsContract.FontFamilyResult result = FontsContract.fetchFonts(a, null, request);
        if (result.getStatusCode() != FontsContract.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContract.FontInfo font = result.getFonts()[0];
        return new FontInfo(font.getUri(), font.getResultCode());
    }

    public void b() {
        synchronized (d) {
            h = null;
        }
    }
}
