package messaging;

import android.os.IBinder;

// A Play services messenger reached through its binder.
public class MessengerCompat {
    public final IBinder binder;

    public MessengerCompat(IBinder binder) {
        this.binder = binder;
    }
}
