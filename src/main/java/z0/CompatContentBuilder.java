/*
 * f and c only assign public fields. Because b() returns this same object, a later f or c call
 * also changes any result already returned.
 */
package z0;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

// Builder below API 31; it is also the content it builds.
public class CompatContentBuilder implements ContentInfoBuilder {
    public ClipData clipData;
    public int source;
    public Uri contentLinkUri;
    public Bundle contentExtras;

    @Override
    public void f(Uri linkUri) {
        contentLinkUri = linkUri;
    }

    @Override
    public void c(Bundle extras) {
        contentExtras = extras;
    }

    @Override
    public Object b() {
        return this;
    }
}
