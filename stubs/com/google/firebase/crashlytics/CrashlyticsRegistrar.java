// Stand-in for Crashlytics' component registrar: builds the Crashlytics component, here a record of its registrar and container.
package com.google.firebase.crashlytics;

import java.util.Arrays;

public class CrashlyticsRegistrar {
    public static Object a(CrashlyticsRegistrar registrar, z.o0_2 container) {
        return Arrays.asList(registrar, container);
    }
}
