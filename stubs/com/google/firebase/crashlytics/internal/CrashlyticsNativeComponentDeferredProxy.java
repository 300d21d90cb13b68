// Stand-in for Crashlytics' deferred native component: keeps the component once it arrives.
package com.google.firebase.crashlytics.internal;

public class CrashlyticsNativeComponentDeferredProxy {
    public Object component;

    public static void b(CrashlyticsNativeComponentDeferredProxy proxy, a4.DeferredDependencyHandle handle) {
        proxy.component = handle.get();
    }
}
