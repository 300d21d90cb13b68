package f3;

import android.content.Context;

public final class ResourcePackageResolver {
    /** The package resources are looked up in. */
    public static String resolveResourcePackage(Context context) {
        return context.getPackageName();
    }
}
