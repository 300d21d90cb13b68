package P2;

import android.content.Context;

public final class b_2 {
    public static boolean y(Context context) {
        return context.getPackageManager().isInstantApp();
    }
}
