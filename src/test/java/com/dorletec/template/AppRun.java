package com.dorletec.template;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;
import android.webkit.WebView;

import com.google.firebase.messaging.RemoteMessage;

import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the app under Robolectric (README, "Run"): launches it, follows the splash to the main screen
 * and prints the page loaded and the scripts sent to it. {@code -Dpush=k=v&k=v} hands the messaging
 * service a push message, {@code -Dcall=name,arg,...} makes a page call; then the notifications
 * posted and the scripts sent are printed. Not part of the test run (its name matches no test).
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {
    private String lastScript;

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        WebViewActivity main = AppStartTest.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).get();
        WebView web = AppStartTest.webView(main);
        System.out.println("page loaded: " + shadowOf(web).getLastLoadedUrl());
        settle(web);
        String push = System.getProperty("push", "");
        if (!push.isEmpty()) {
            Bundle data = new Bundle();
            for (String pair : push.split("&")) {
                String[] kv = pair.split("=", 2);
                data.putString(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", StandardCharsets.UTF_8));
            }
            System.out.println("push: " + data);
            Robolectric.setupService(AppMintMessagingService.class).onMessageReceived(new RemoteMessage(data));
            settle(web);
        }
        String call = System.getProperty("call", "");
        if (!call.isEmpty()) {
            String name = call.split(",", 2)[0];
            Object bridge = shadowOf(web).getJavascriptInterface("AppMint");
            for (Method m : bridge.getClass().getMethods()) {
                if (m.getName().equals(name)) {
                    Object[] args = call.substring(name.length()).replaceFirst("^,", "").split(",", m.getParameterCount());
                    System.out.println("page call: " + name + "(" + String.join(", ", (String[]) args) + ")");
                    m.invoke(bridge, args);
                }
            }
            settle(web);
        }
        for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            System.out.println("notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " | "
                    + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
    }

    /** Lets background work finish and prints a script newly sent to the page. */
    private void settle(WebView web) throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            Thread.sleep(40);
            shadowOf(getMainLooper()).idle();
            String script = shadowOf(web).getLastEvaluatedJavascript();
            if (script != null && !script.equals(lastScript)) {
                System.out.println("script sent: " + script);
                lastScript = script;
            }
        }
    }
}
