/*
 * Looks up the system NotificationManager once, at construction. Each notification is posted under
 * its tag and id, so a later post with the same pair replaces the earlier one.
 */
package notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

// Posts notifications through the system notification manager.
public class NotificationNotifier {
    private final NotificationManager manager;

    public NotificationNotifier(Context context) {
        this.manager = context.getSystemService(NotificationManager.class);
    }

    public void post(String tag, int id, Notification notification) {
        manager.notify(tag, id, notification);
    }
}
