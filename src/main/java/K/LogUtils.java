package K;

import android.util.Log;

import java.nio.ByteBuffer;

public class LogUtils {
    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, message);
    }

    /** The emoji metadata of a mapped font: a read-only view of its bytes. */
    public static Object readEmojiMetadata(ByteBuffer buffer) {
        return buffer.asReadOnlyBuffer();
    }
}
