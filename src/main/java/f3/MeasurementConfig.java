package f3;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemProperties;

/** Measurement settings from the manifest; debugApp is the debug app set with adb (see the start-up log). */
public class MeasurementConfig extends ScionComponent {
    public String debugApp = SystemProperties.get("debug.firebase.analytics.app");
    private Bundle metadata;
    private boolean metadataRead;

    public MeasurementConfig(Scion scion) {
        super(scion);
    }

    /** The manifest cannot change while the app runs, so it is read once. */
    public Bundle loadMetadata() {
        if (!metadataRead) {
            metadata = readMetadata();
            metadataRead = true;
        }
        return metadata;
    }

    private Bundle readMetadata() {
        Context context = ((Scion) owningScion).appContext;
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return null;
        }
        try {
            return packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            measurementLog().error.logValue("Failed to load metadata: Package name not found", e);
            return null;
        }
    }

    /** A manifest consent default: true granted, false denied, absent uninitialized. */
    public ConsentStatus readConsentDefault(String key, boolean unused) {
        return ConsentStatus.parse(readBooleanMetadata(key));
    }

    public Boolean readBooleanMetadata(String key) {
        Bundle metadata = loadMetadata();
        return metadata != null && metadata.containsKey(key) ? metadata.getBoolean(key) : null;
    }

    public boolean isFlagEnabled(String appId, FeatureFlag flag) {
        return (Boolean) flag.get(null);
    }

    /** Play services' own package needs no receiver or service of the app. */
    public boolean isPlayServicesPackage() {
        return "com.google.android.gms".equals(((Scion) owningScion).appContext.getPackageName());
    }
}
