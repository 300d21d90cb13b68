/*
 * Builds a platform ContentInfo. Clip and source go to ContentInfo.Builder at construction, f and
 * c set the link URI and extras on it, and b() builds a new ContentInfo from the builder's current
 * state.
 */
package v1;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public class PlatformContentBuilder implements z0.ContentInfoBuilder {
    private final ContentInfo.Builder builder;

    public PlatformContentBuilder(ClipData clip, int source) {
        builder = new ContentInfo.Builder(clip, source);
    }

    @Override
    public void f(Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    @Override
    public void c(Bundle extras) {
        builder.setExtras(extras);
    }

    @Override
    public Object b() {
        return builder.build();
    }
}
