/*
 * Carries one deferred operation as a Runnable: a constructor stores a receiver, data and payload,
 * and run() casts them according to the action number. Action 0 evaluates JavaScript in a bridge's
 * WebView, 1 hands a task to a scheduler's delegate executor, 2 reports an ad show failure, 3
 * reads a picked contact and posts it to the page, 4 posts a download-complete notification and an
 * in-app notice, and any other value answers a product catalog request. Callers must pair each
 * action with objects of the matching types, or run() fails with ClassCastException.
 */
package app.ads;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.webkit.ValueCallback;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.dorletec.template.AppConfig;
import com.dorletec.template.WebViewActivity;
import com.dorletec.template.billing.BillingManager;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

// The action selects which deferred callback runs.
public final class CallbackTask implements Runnable {
    public final int action;
    public final Object data;
    public final Object payload;
    public final Object receiver;

    /**
     * Stores into the same fields as the general constructor; only the parameter order and static
     * types differ, with payload as a Comparable and data as a String.
     */
    public CallbackTask(Object receiver, Comparable payload, String data, int action) {
        this.action = action;
        this.receiver = receiver;
        this.payload = payload;
        this.data = data;
    }

    public CallbackTask(Object receiver, Object data, Object payload, int action) {
        this.action = action;
        this.receiver = receiver;
        this.data = data;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any throwable, including the checked JSONException from JSONObject.put, is rethrown
        // through sneakyThrow so run() keeps the plain Runnable signature.
        try {
            int action = this.action;
            Object payload = this.payload;
            Object data = this.data;
            Object receiver = this.receiver;
            switch (action) {
                case 0:
                    ((WebBridge) receiver).webView.evaluateJavascript((String) data, (ValueCallback) payload);
                    return;
                case 1:
                    DelegatingScheduler scheduler = (DelegatingScheduler) receiver;
                    Runnable task = (Runnable) data;
                    ScheduledFutureTask.Completer token = (ScheduledFutureTask.Completer) payload;
                    // The task and token are wrapped in a DispatchTask with action 2, which runs
                    // on the scheduler's executor instead of this thread.
                    scheduler.delegate.execute(new DispatchTask(2, task, token));
                    return;
                case 2:
                    // data carries the message string and payload the show error, both forwarded
                    // unchanged to the failure notification.
                    ShowOperationState.notifyShowFailure((ShowOperationState) receiver, (UnityAds.UnityAdsShowError) payload, (String) data);
                    return;
                case 3:
                    WebViewActivity contactActivity = (WebViewActivity) receiver;
                    Uri contactUri = (Uri) payload;
                    String requestId = (String) data;
                    // contact stays null if reading fails, so the page still gets a reply for the
                    // requestId, with contact set to JSON null.
                    Object contact = null;
                    try {
                        contact = ContactReader.readContact(contactActivity, contactUri);
                    } catch (Exception e) {
                        Log.w("WebViewActivity", "pickContact read failed", e);
                    }
                    // JSONObject.wrap turns a null requestId into JSON null, so the key is still
                    // present.
                    String contactJson = new JSONObject().put("requestId", JSONObject.wrap(requestId)).put("contact", contact == null ? JSONObject.NULL : contact).toString();
                    KotlinChecks.requireValue(contactJson, "toString(...)");
                    contactActivity.dispatchJsEvent("appmint:contacts", "onAppMintContacts", contactJson);
                    return;
                case 4:
                    WebViewActivity downloadActivity = (WebViewActivity) receiver;
                    com.dorletec.template.Downloads.Entry entry = (com.dorletec.template.Downloads.Entry) data;
                    Uri fileUri = (Uri) payload;
                    String fileName = entry.fileName;
                    String mimeType = entry.mimeType;
                    try {
                        NotificationManagerCompat notificationHelper = NotificationManagerCompat.from(downloadActivity);
                        // With notifications disabled, the system notification is skipped, but the
                        // in-app notice below still shows.
                        if (notificationHelper.areNotificationsEnabled()) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                NotificationManager notificationManager = downloadActivity.getSystemService(NotificationManager.class);
                                // On API 26 and later, the download channel is created once,
                                // before posting, because a notification without a channel is not
                                // shown there.
                                if (ChannelCompat.getDownloadChannel(notificationManager) == null) {
                                    VersionCompat.check();
                                    notificationManager.createNotificationChannel(Channels.createDownloadChannel());
                                }
                            }
                            // Masking with Integer.MAX_VALUE clears the sign bit and OR-ing 65536
                            // sets bit 16, so the id is non-negative and at least 65536; a hash of
                            // 5 gives 65541. The id is also the PendingIntent request code, so a
                            // repeat download of the same URI replaces its notification.
                            int notificationId = (fileUri.toString().hashCode() & Integer.MAX_VALUE) | 65536;
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(fileUri, mimeType);
                            // NEW_TASK lets the viewer start outside this activity's task, and the
                            // read grant lets the receiving app open a content URI it does not
                            // own.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            PendingIntent pendingIntent = PendingIntent.getActivity(downloadActivity, notificationId, intent,
                                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(downloadActivity, Channels.DOWNLOADS);
                            notificationBuilder.setSmallIcon(android.R.drawable.stat_sys_download_done);
                            notificationBuilder.setContentTitle(fileName);
                            notificationBuilder.setContentText("Download complete");
                            notificationBuilder.setContentIntent(pendingIntent);
                            notificationBuilder.setAutoCancel(true);
                            notificationBuilder.setPriority(NotificationCompat.PRIORITY_LOW);
                            Notification notification = notificationBuilder.build();
                            KotlinChecks.requireValue(notification, "build(...)");
                            notificationHelper.notify(notificationId, notification);
                        }
                    } catch (SecurityException e) {
                        ErrorLogger.logFailure("download notification not allowed: ", e.getMessage(), "ShellDownloads");
                    } catch (Exception e) {
                        ErrorLogger.logFailure("download notification failed: ", e.getMessage(), "ShellDownloads");
                    }
                    // Runs whether or not the system notification succeeded, offering an action
                    // that opens the file with its MIME type.
                    com.dorletec.template.Downloads.Notice.INSTANCE.show(downloadActivity, "Downloaded ".concat(fileName), new OpenDownloadAction(downloadActivity, fileUri, mimeType, fileName));
                    return;
                default:
                    WebViewActivity catalogActivity = (WebViewActivity) receiver;
                    String callbackId = (String) data;
                    BillingManager billingManager = catalogActivity.billingManager;
                    AppConfig appConfig = catalogActivity.config;
                    // An unset config is routed to the uninitialized-property check instead of
                    // being read.
                    if (appConfig == null) {
                        KotlinChecks.throwUninitialized("config");
                        throw null;
                    }
                    // With billing off or no billing manager, the callback is answered at once
                    // with an empty product array so the page still gets a reply.
                    if (appConfig.billingEnabled && billingManager != null) {
                        // payload is the requested list handed to the catalog query; the
                        // RequestCallback keeps the callbackId and activity for the reply.
                        billingManager.queryCatalogProducts((List) payload, new RequestCallback(callbackId, 2, catalogActivity));
                        return;
                    } else {
                        WebViewActivity.sendCatalogProducts(catalogActivity, callbackId, new JSONArray());
                        return;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
