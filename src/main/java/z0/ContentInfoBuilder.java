package z0;

import android.net.Uri;
import android.os.Bundle;

// Builds content for a receiver.
public interface ContentInfoBuilder {
    void f(Uri linkUri);

    void c(Bundle extras);

    Object b();
}
