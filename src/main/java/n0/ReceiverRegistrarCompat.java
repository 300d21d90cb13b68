/*
 * Registers a broadcast receiver, passing registration flags only on platforms that accept them.
 */
package n0;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

public final class ReceiverRegistrarCompat {
    /** Registers with the export flags (2 = exported) where the platform takes them. */
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        // Below API 26 the flags are dropped, so the receiver registers with the platform default.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? context.registerReceiver(receiver, filter, flags) : context.registerReceiver(receiver, filter);
    }
}
