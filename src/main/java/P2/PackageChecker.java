package P2;

import android.content.Context;

/** Package checks for a context. */
public class PackageChecker {
    private final Context context;

    private PackageChecker(Context context) {
        this.context = context;
    }

    public static PackageChecker forContext(Context context) {
        return new PackageChecker(context);
    }

    /** Instant apps run without the receiver and service, so nothing is warned about. */
    public boolean isInstantApp() {
        return InstantAppUtils.isInstantApp(context);
    }
}
