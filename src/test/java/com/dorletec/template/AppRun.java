/*
 * Starts the app's launch activity under Robolectric, optionally registers billing products,
 * delivers one push message and calls one bridge method given by system properties, then prints
 * the loaded page, each new evaluated script, any answers and the notifications left in the tray.
 */
package com.dorletec.template;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.dorletec.template.billing.BillingStore;
import com.google.firebase.messaging.RemoteMessage;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The run command of README ("Run"); its name matches no test, so the test run leaves it out. */
@RunWith(RobolectricTestRunner.class)
public class AppRun {
    /**
     * Kept across settle calls, so a script is printed only when it differs from the last one
     * printed.
     */
    private String lastScript;

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        for (String product : System.getProperty("products", "").split(";")) {
            // Each product entry splits into at most three parts, so the third part may contain
            // colons; an entry with fewer parts, including the empty default, is skipped.
            String[] p = product.split(":", 3);
            if (p.length == 3) BillingStore.getInstance().registerProduct(p[0], p[1], p[2]);
        }
        WebView web = AppStartTest.webView(AppStartTest.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).get());
        System.out.println("page loaded: " + shadowOf(web).getLastLoadedUrl());
        settle(web);
        // The "?" prefix lets the push property be read as a query string, each parameter becoming
        // one string in the message data; an empty property yields no names and skips delivery.
        Uri push = Uri.parse("?" + System.getProperty("push", ""));
        if (!push.getQueryParameterNames().isEmpty()) {
            Bundle data = new Bundle();
            for (String key : push.getQueryParameterNames()) data.putString(key, push.getQueryParameter(key));
            Robolectric.setupService(AppMintMessagingService.class).onMessageReceived(new RemoteMessage(data));
            settle(web);
        }
        String[] call = System.getProperty("call", "").split(",", 2);
        Object bridge = shadowOf(web).getJavascriptInterface("AppMint");
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(call[0])) {
                // The call property holds the method name and the rest; the rest is split into as
                // many strings as the method has parameters, the last one keeping any extra
                // commas, and every public method with that name is invoked.
                Object[] args = m.getParameterCount() == 0 ? new Object[0] : (call.length > 1 ? call[1] : "").split(",", m.getParameterCount());
                Object answer = m.invoke(bridge, args);
                if (answer != null) System.out.println("call answered: " + answer);
                settle(web);
            }
        }
        for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            System.out.println("notification: " + n.extras.get(Notification.EXTRA_TITLE) + " | " + n.extras.get(Notification.EXTRA_TEXT));
        }
    }

    private void settle(WebView web) throws InterruptedException {
        // Twenty-five rounds of a 40 ms sleep plus a main-looper idle take about one second, and
        // each round sees only the latest evaluated script.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(40);
            shadowOf(getMainLooper()).idle();
            String script = shadowOf(web).getLastEvaluatedJavascript();
            if (script != null && !script.equals(lastScript)) System.out.println("script sent: " + (lastScript = script));
        }
    }
}
