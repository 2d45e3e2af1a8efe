package app.ads;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** Notification channel look-ups (API 26 and later). */
public final class ChannelCompat {
    private ChannelCompat() {
    }

    /** The downloads channel, or null while it is not created. */
    public static NotificationChannel getDownloadChannel(NotificationManager manager) {
        return manager.getNotificationChannel(Channels.DOWNLOADS);
    }
}
