package f3;

import android.util.Log;

/** The measurement log: one channel per level, all under the tag "FA". */
public class MeasurementLog {
    public final LogChannel f = new LogChannel(Log.ERROR);
    public final LogChannel T = f;
    public final LogChannel V = new LogChannel(Log.WARN);
    public final LogChannel X = V;
    public final LogChannel Y = new LogChannel(Log.INFO);
    public final LogChannel Z = new LogChannel(Log.DEBUG);
    public final LogChannel a0 = new LogChannel(Log.VERBOSE);

    public static LoggedAppId z(String appId) {
        return new LoggedAppId(appId);
    }
}
