package f3;

import android.content.Context;

public final class ResourcePackageResolver {
    /** The package resources are looked up in. */
    public static String b(Context context) {
        return context.getPackageName();
    }
}
