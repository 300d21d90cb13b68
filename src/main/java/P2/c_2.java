package P2;

import android.content.Context;

/** Package checks for a context. */
public class c_2 {
    private final Context context;

    private c_2(Context context) {
        this.context = context;
    }

    public static c_2 a(Context context) {
        return new c_2(context);
    }

    /** Instant apps run without the receiver and service, so nothing is warned about. */
    public boolean g() {
        return b_2.y(context);
    }
}
