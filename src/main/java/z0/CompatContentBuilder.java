package z0;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

// Builder below API 31; it is also the content it builds.
public class CompatContentBuilder implements ContentInfoBuilder {
    public ClipData b;
    public int c;
    public Uri d;
    public Bundle e;

    @Override
    public void f(Uri linkUri) {
        d = linkUri;
    }

    @Override
    public void c(Bundle extras) {
        e = extras;
    }

    @Override
    public Object b() {
        return this;
    }
}
