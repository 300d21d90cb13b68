package f3;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.zzdq;

import java.util.concurrent.atomic.AtomicLong;

/** Measurement utilities; randomId is the random id drawn at start-up. */
public class MeasurementUtils extends ScionComponent {
    public final AtomicLong randomId = new AtomicLong();

    public MeasurementUtils(Scion scion) {
        super(scion);
    }

    /** Faster debug logging is on when the debug-app setting names this package. */
    public boolean isDebugApp(String packageName, String debugApp) {
        return !TextUtils.isEmpty(debugApp) && debugApp.equals(packageName);
    }

    public boolean hasPermission(String permission) {
        return ((Scion) owningScion).appContext.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** 1 when the platform delivers trigger URIs (API 30 and up), else 0. */
    public long triggerUriSupport() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? 1L : 0L;
    }

    /** A name is a letter followed by up to 39 letters, digits or underscores. */
    public boolean isValidName(String kind, String name) {
        if (name != null && name.matches("[A-Za-z]\\w{0,39}")) {
            return true;
        }
        measurementLog().error.logValue("Invalid " + kind + " name", name);
        return false;
    }

    public static boolean isReceiverEnabled(Context context) {
        return enabled(context, "com.google.android.gms.measurement.AppMeasurementReceiver", false);
    }

    public static boolean isServiceEnabled(Context context) {
        return enabled(context, "com.google.android.gms.measurement.AppMeasurementService", true);
    }

    private static boolean enabled(Context context, String className, boolean service) {
        ComponentName name = new ComponentName(context, className);
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return false;
        }
        try {
            return (service ? packageManager.getServiceInfo(name, 0) : packageManager.getReceiverInfo(name, 0)).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** An id pair changed when a value was stored and the current one differs from it. */
    public static boolean hasAppIdChanged(String gmpAppId, String storedGmpAppId, String admobAppId, String storedAdmobAppId) {
        return storedGmpAppId != null && !storedGmpAppId.equals(gmpAppId)
                || storedAdmobAppId != null && !storedAdmobAppId.equals(admobAppId);
    }

    /** The installed Play services version in thousands, 0 without Play services. */
    public int playServicesVersion() {
        PackageManager packageManager = ((Scion) owningScion).appContext.getPackageManager();
        if (packageManager == null) {
            return 0;
        }
        try {
            return packageManager.getPackageInfo("com.google.android.gms", 0).versionCode / 1000;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** No name gives null, an invalid one throws. */
    public MeasurementEvent createEvent(String name, Bundle params, String origin, long time, boolean copy) {
        if (name == null) {
            return null;
        }
        if (!isValidName("event", name)) {
            throw new IllegalArgumentException("Invalid event name: " + name);
        }
        return new MeasurementEvent(name, params, origin, time);
    }

    public void sendLongResult(zzdq receiver, long value) {
        Bundle result = new Bundle();
        result.putLong("r", value);
        send(receiver, result);
    }

    public void sendBooleanResult(zzdq receiver, boolean value) {
        Bundle result = new Bundle();
        result.putBoolean("r", value);
        send(receiver, result);
    }

    private void send(zzdq receiver, Bundle result) {
        try {
            receiver.zza(result);
        } catch (RemoteException e) {
            measurementLog().X.logValue("Error returning result to the caller", e);
        }
    }
}
