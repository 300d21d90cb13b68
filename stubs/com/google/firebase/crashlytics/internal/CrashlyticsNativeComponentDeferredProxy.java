// Stand-in for Crashlytics' deferred native component: keeps the component once it arrives.
package com.google.firebase.crashlytics.internal;

public class CrashlyticsNativeComponentDeferredProxy {
    public Object component;

    public static void b(CrashlyticsNativeComponentDeferredProxy proxy, a4.c_2 handle) {
        proxy.component = handle.get();
    }
}
