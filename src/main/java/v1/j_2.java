package v1;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public class j_2 implements z0.c_2 {
    private final ContentInfo.Builder builder;

    public j_2(ClipData clip, int source) {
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
