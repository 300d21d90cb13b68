// Stand-in for Crashlytics' serial worker: runs the next job once the previous task is done.
package com.google.firebase.crashlytics.internal.concurrency;

import com.google.android.gms.tasks.Task;

public class CrashlyticsWorker {
    public static Object d(Runnable runnable, Task<?> task) {
        runnable.run();
        return null;
    }
}
