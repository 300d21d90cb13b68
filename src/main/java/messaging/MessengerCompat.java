package messaging;

import android.os.IBinder;

// A Play services messenger behind a binder; the dispatcher only records which kind of messenger it got.
public class MessengerCompat {
    public MessengerCompat(IBinder binder) {
    }
}
