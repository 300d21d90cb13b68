package f3;

import android.util.Log;

/** The measurement log: one channel per level, all under the tag "FA". */
public class MeasurementLog {
    public final LogChannel error = new LogChannel(Log.ERROR);
    public final LogChannel internalError = error;
    public final LogChannel warn = new LogChannel(Log.WARN);
    public final LogChannel X = warn;
    public final LogChannel info = new LogChannel(Log.INFO);
    public final LogChannel debug = new LogChannel(Log.DEBUG);
    public final LogChannel verbose = new LogChannel(Log.VERBOSE);

    public static LoggedAppId wrapAppId(String appId) {
        return new LoggedAppId(appId);
    }
}
