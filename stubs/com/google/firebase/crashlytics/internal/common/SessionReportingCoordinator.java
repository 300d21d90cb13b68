// Stand-in for Crashlytics' session report coordinator: counts reports whose send task succeeded.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;

public class SessionReportingCoordinator {
    public int sent;

    public static Object b(SessionReportingCoordinator coordinator, Task<?> task) {
        boolean successful = task.isSuccessful();
        if (successful) {
            coordinator.sent++;
        }
        return successful;
    }
}
