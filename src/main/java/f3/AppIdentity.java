package f3;

import java.util.List;

/**
 * The app identity start-up fills (packageName, installer, ids gmpAppId and admobAppId);
 * identityIdChangedAt is when identityId last changed.
 */
public class AppIdentity extends ScionComponent {
    public long identityIdChangedAt;
    public long V;
    public long U;
    public String identityId;
    public String packageName;
    public String installer;
    public String versionName;
    public int versionCode;
    public String appName;
    public String gmpAppId;
    public String admobAppId;
    public List safelistedEvents;
    public int instantApp;

    public AppIdentity(Scion scion) {
        super(scion);
    }

    /** Pre-init only: start-up fills the identity and marks it initialized itself. */
    public void preInitialize() {
        checkOnWorkerThread();
    }

    public String readPackageName() {
        return packageName;
    }

    public String readGmpAppId() {
        return gmpAppId;
    }

    /** Records when identityId changed. */
    public void recordIdentityIdChange() {
        identityIdChangedAt = System.currentTimeMillis();
        measurementLog().debug.logValue("Identity id changed", identityId);
    }
}
