package l0;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Tracks the resumed activity in a while registered with the application. */
public class c_2 implements Application.ActivityLifecycleCallbacks {
    public Activity a;

    @Override
    public void onActivityResumed(Activity activity) {
        a = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (a == activity) {
            a = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
