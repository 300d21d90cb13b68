// Stand-in for Crashlytics' deferred remote config: keeps each listener with the remote config it was subscribed to.
package com.google.firebase.crashlytics.internal;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteConfigDeferredProxy {
    public static final Map<CrashlyticsRemoteConfigListener, Object> subscriptions = Collections.synchronizedMap(new HashMap<>());

    public static void a(CrashlyticsRemoteConfigListener listener, a4.DeferredDependencyHandle handle) {
        subscriptions.put(listener, handle.get());
    }
}
