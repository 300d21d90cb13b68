/*
 * Receives either the loaded metadata through w or the failure through v.
 */
package L0;

import com.google.firebase.messaging.w_2;

public interface LoadCallback {
    void w(w_2 metadata);

    void v(Throwable error);
}
