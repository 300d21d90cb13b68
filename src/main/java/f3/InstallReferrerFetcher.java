package f3;

import android.content.pm.PackageManager;
import android.text.TextUtils;

/** The install referrer of the scion. */
public class InstallReferrerFetcher {
    public final Scion scion;

    public InstallReferrerFetcher(Scion b) {
        this.scion = b;
    }

    /** The Play Store, which serves the referrer, is installed. */
    public boolean isPlayStoreInstalled() {
        PackageManager packageManager = scion.appContext.getPackageManager();
        if (packageManager == null) {
            return false;
        }
        try {
            packageManager.getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** A referrer is stored from an earlier launch. */
    public boolean hasStoredReferrer() {
        return !TextUtils.isEmpty(scion.prefs.installReferrer.b());
    }
}
