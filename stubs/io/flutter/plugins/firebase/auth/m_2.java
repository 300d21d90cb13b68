// Stand-in for the FlutterFire auth plugin's id-token listener: the sink, event map and app name it emits with.
package io.flutter.plugins.firebase.auth;

import java.util.HashMap;
import java.util.function.Consumer;

public class m_2 implements w3.IdTokenListener {
    /** Receives each event. */
    public Consumer<Object> a;
    public HashMap b = new HashMap();
    /** The Firebase app name put into each event. */
    public Object c;
}
