package app.ads;

import android.app.Notification;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

/** Posts the app's notifications; from API 33 posting needs the notification permission. */
public final class NotificationHelper {
    public final NotificationManagerCompat manager;
    private final Context context;

    public NotificationHelper(Context context) {
        this.context = context;
        this.manager = NotificationManagerCompat.from(context);
    }

    /** Posts {@code notification} under {@code id}; throws SecurityException when the permission is refused. */
    public void notify(int id, Notification notification) {
        if (Build.VERSION.SDK_INT >= 33
                && context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("POST_NOTIFICATIONS not granted");
        }
        manager.notify(id, notification);
    }
}
