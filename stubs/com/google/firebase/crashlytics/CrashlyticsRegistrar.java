// Stand-in for Crashlytics' component registrar: builds the Crashlytics component, here a record of its registrar and container.
package com.google.firebase.crashlytics;

import java.util.Arrays;

public class CrashlyticsRegistrar {
    public static Object a(CrashlyticsRegistrar registrar, z.ComponentContainer container) {
        return Arrays.asList(registrar, container);
    }
}
