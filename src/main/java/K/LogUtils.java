package K;

import android.util.Log;

import java.nio.ByteBuffer;

public class LogUtils {
    public static void H(String tag, String message) {
        Log.w(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    /** The emoji metadata of a mapped font: a read-only view of its bytes. */
    public static Object w(ByteBuffer buffer) {
        return buffer.asReadOnlyBuffer();
    }
}
