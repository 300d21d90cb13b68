package R4;

import android.os.Handler;
import android.os.Looper;

public class j_2 extends Handler {
    public j_2(Looper looper) {
        super(looper);
    }
}
