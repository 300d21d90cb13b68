/*
 * Tells whether the app runs as an instant app, returning false when there is no package manager.
 */
package P2;

import android.content.Context;
import android.content.pm.PackageManager;

public final class InstantAppUtils {
    public static boolean isInstantApp(Context context) {
        PackageManager packageManager = context.getPackageManager();
        return packageManager != null && packageManager.isInstantApp();
    }
}
