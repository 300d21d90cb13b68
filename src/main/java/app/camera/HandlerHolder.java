package app.camera;

import android.os.Handler;

// The thread camera callbacks are delivered on.
public class HandlerHolder {
    public final Handler handler;

    public HandlerHolder(Handler handler) {
        this.handler = handler;
    }
}
