package app.ads;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The app's notification channels made in code (API 26 and later). */
public final class Channels {
    /** The channel of finished downloads. */
    public static final String DOWNLOADS = "appmint_downloads";

    private Channels() {
    }

    public static NotificationChannel createDownloadChannel() {
        return new NotificationChannel(DOWNLOADS, "Downloads", NotificationManager.IMPORTANCE_LOW);
    }
}
