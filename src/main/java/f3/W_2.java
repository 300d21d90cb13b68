package f3;

import android.util.Log;

/** The measurement log: one channel per level, all under the tag "FA". */
public class W_2 {
    public final X_2 f = new X_2(Log.ERROR);
    public final X_2 T = f;
    public final X_2 V = new X_2(Log.WARN);
    public final X_2 X = V;
    public final X_2 Y = new X_2(Log.INFO);
    public final X_2 Z = new X_2(Log.DEBUG);
    public final X_2 a0 = new X_2(Log.VERBOSE);

    public static Z_2 z(String appId) {
        return new Z_2(appId);
    }
}
