/*
 * A Handler whose messages are processed on the given looper's thread.
 */
package R4;

import android.os.Handler;
import android.os.Looper;

public class LooperMessageHandler extends Handler {
    public LooperMessageHandler(Looper looper) {
        super(looper);
    }
}
