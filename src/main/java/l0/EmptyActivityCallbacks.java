/*
 * Overrides each of the seven abstract ActivityLifecycleCallbacks methods with an empty body, so
 * an instance can be registered with an Application and removed later while reacting to no
 * activity event.
 */
package l0;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Activity-lifecycle callbacks that a type-24 task unregisters; they do nothing by themselves. */
public class EmptyActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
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
