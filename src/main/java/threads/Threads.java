/*
 * Throws IllegalStateException unless called on the main Looper's thread; threads without a Looper
 * fail too.
 */
package threads;

import android.os.Looper;

public class Threads {
    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
