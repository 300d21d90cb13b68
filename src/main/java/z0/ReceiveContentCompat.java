package z0;

import android.os.Build;
import android.view.ContentInfo;

public class ReceiveContentCompat {
    // Returns what the receiver did not consume. Views below API 31 cannot receive content, so
    // nothing is consumed there.
    public static Object performReceiveContent(r.ContentReceiverView receiver, Object content) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? receiver.performReceiveContent((ContentInfo) content) : content;
    }
}
