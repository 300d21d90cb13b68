package z0;

import android.net.Uri;
import android.os.Bundle;

// Builds content for a receiver.
public interface c_2 {
    void f(Uri linkUri);

    void c(Bundle extras);

    Object b();
}
