// Stand-in for the FlutterFire auth plugin's id-token event stream: fills the event map from the auth state and emits it.
package io.flutter.plugins.firebase.auth;

import com.google.firebase.auth.FirebaseAuth;

import java.util.HashMap;
import java.util.function.Consumer;

public class IdTokenChannelStreamHandler {
    /** Puts the app name and the user (null when signed out) into event and sends a copy to sink. */
    public static void a(Consumer<Object> sink, HashMap event, Object appName, FirebaseAuth auth) {
        event.put("appName", appName);
        event.put("user", auth.a);
        sink.accept(new HashMap(event));
    }
}
