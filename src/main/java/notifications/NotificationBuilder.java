/*
 * Gathers a notification's title, text, intent, colour and priority in fields, and its icon and
 * flags in a scratch Notification. build copies them into a platform Notification.Builder for the
 * channel, then ORs the collected flags onto the result.
 */
package notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

// Collects a notification's parts; notification carries its icon and flags until build().
public class NotificationBuilder {
    public CharSequence title;
    public CharSequence text;
    public final Notification notification = new Notification();
    public PendingIntent contentIntent;
    public int color;
    public int priority;
    private final Context context;
    private final String channelId;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public static CharSequence limitText(CharSequence s) {
        // Text longer than 5120 characters is cut to its first 5120. Null and shorter text pass
        // through unchanged.
        return s != null && s.length() > 5120 ? s.subSequence(0, 5120) : s;
    }

    public void setFlag(int mask, boolean on) {
        // Sets or clears only the bits in mask. For example, flags 0b0101 with mask 0b0100 turned
        // off gives 0b0001.
        notification.flags = on ? notification.flags | mask : notification.flags & ~mask;
    }

    public Notification build() {
        Notification n = new Notification.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(contentIntent)
                .setColor(color)
                .setPriority(priority)
                .build();
        // OR-ing keeps the flags the builder set itself along with the collected ones.
        n.flags |= notification.flags;
        return n;
    }
}
