package app.ads;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.dorletec.template.PushMessage;

/**
 * Makes the PendingIntents of one push message's notification: each opens the app's launch
 * activity with the link to show, the message id and the button index (-1 for the body tap) as
 * the extras {@code link}, {@code id} and {@code index}.
 */
public final class PendingIntentFactory {
    private final Context context;
    private final PushMessage message;

    public PendingIntentFactory(Context context, PushMessage message) {
        this.context = context;
        this.message = message;
    }

    /**
     * The intent opening {@code link} ("" just opens the app). Its request code differs per (id, index)
     * and per link, so that the group summary's plain open (index -1, no link) does not replace the
     * extras of the body tap's intent.
     */
    public PendingIntent invoke(String link, int index) {
        String pkg = context.getPackageName();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkg);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("link", link);
        intent.putExtra("id", message.getId());
        intent.putExtra("index", index);
        int requestCode = 31 * (31 * message.getId().hashCode() + index) + link.hashCode();
        return PendingIntent.getActivity(context, requestCode, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
