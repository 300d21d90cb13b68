/*
 * Thin static wrappers that send debug and error messages to Android's Log.
 */
package camerautil;

import android.util.Log;

public class CameraLog {
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logError(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
