/*
 * Robolectric tests that take the app from its launch screen into the web page and check what
 * follows: the forwarded start link, push messages shown as dialogs or stashed until the next
 * start, inbox and cross-thread events reaching the page as scripts, window-inset padding,
 * push-topic logging and small bridge helpers. The static helpers start, webView and idleUntil are
 * also used by the other test classes in this package, so a change to them affects every suite.
 * start always passes through the splash screen, idling the main looper so the splash can launch
 * the next activity before that activity is built from the recorded intent. receive feeds pushes
 * straight into the messaging service, with no network involved.
 */
package com.dorletec.template;

import static android.os.Looper.getMainLooper;
import static androidx.core.view.WindowInsetsCompat.Type.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import app.ads.AppPushHelper;
import app.ads.PushInboxStore;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the controller rather than the activity, so callers can later drive pause, stop and
     * destroy on it.
     */
    static ActivityController<WebViewActivity> start(Intent launch) {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // Running the queued main-looper work is what lets the splash start the next activity;
        // without it there would be no recorded intent to build from.
        shadowOf(getMainLooper()).idle();
        return Robolectric.buildActivity(WebViewActivity.class, shadowOf(splash.get()).getNextStartedActivity()).setup();
    }

    static WebView webView(WebViewActivity activity) {
        // Assumes the web view is the first child of the content frame; notices and audio controls
        // are read at index 1 and up in the other suites.
        return (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Polls up to 200 times with 20 ms sleeps, about four seconds in all, idling the main looper
     * after each sleep so work posted from background threads gets run; the final assert fails the
     * test if the condition never held.
     */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private void receive(String... kv) {
        Bundle data = new Bundle();
        // Arguments are read as key, value pairs; an odd count makes kv[i + 1] run past the end
        // and throw.
        for (int i = 0; i < kv.length; i += 2) data.putString(kv[i], kv[i + 1]);
        // Calls onMessageReceived directly on a service built by Robolectric, so the push path
        // runs synchronously on the test thread.
        Robolectric.setupService(AppMintMessagingService.class).onMessageReceived(new RemoteMessage(data));
    }

    private static boolean logged(String start) {
        // Matches by prefix, so messages with trailing details still count.
        return ShadowLog.getLogsForTag("OrbitPush").stream().anyMatch(l -> l.msg.startsWith(start));
    }

    @Test
    public void launchShowsSplashThenStartPage() throws Exception {
        String link = "file:///android_asset/index.html#news";
        // Only create is run here, so the state and label can be checked before the splash moves
        // on.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, new Intent().putExtra("link", link)).create();
        assertEquals(1, SplashActivity.splashState);
        // The splash's first content child is expected to be a text label holding the brand text.
        assertEquals("Nexu", ((TextView) ((ViewGroup) splash.get().findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
        splash.start().resume().visible();
        // Once the splash is visible and the looper idles, it is expected to reach state 2, finish
        // itself and launch the web screen.
        shadowOf(getMainLooper()).idle();
        assertEquals(2, SplashActivity.splashState);
        assertTrue(splash.get().isFinishing());
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        // The link extra given to the splash must be the exact URL the web view loads, fragment
        // included.
        assertEquals(link, shadowOf(webView(Robolectric.buildActivity(WebViewActivity.class, next).setup().get())).getLastLoadedUrl());

        WebViewActivity main = start(new Intent()).get();
        String page = main.config.startPage;
        assertEquals("file:///android_asset/index.html", shadowOf(webView(main)).getLastLoadedUrl());
        // Opening the start page from the assets, after stripping the asset URL prefix, throws
        // IOException if the file is not packaged, so this line checks that the configured page
        // exists.
        app.getAssets().open(page.substring("file:///android_asset/".length())).close();
        assertTrue(WebViewActivity.initialized);
    }

    @Test
    public void pushPresentedWhileResumedAndStashedOneAtNextStart() throws Exception {
        ActivityController<WebViewActivity> main = start(new Intent());
        // While resumed, the activity is registered as the push target.
        assertSame(main.get(), PushRuntime.activityRef.get());
        // A push that arrives while an activity is live and asks for the dialog in-app style is
        // shown at once.
        receive("amp_type", "show", "amp_id", "p1", "amp_title", "Live", "amp_inapp", "dialog");
        shadowOf(getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        main.pause().stop().destroy();
        // Destroying the activity clears the registration, so the next push has nowhere to show.
        assertNull(PushRuntime.activityRef);
        receive("amp_type", "show", "amp_id", "p2", "amp_title", "Later", "amp_inapp", "dialog", "amp_surface", "inapp");
        // With no activity, the push marked for the in-app surface is saved under the pending key
        // of the presenter preferences instead.
        assertTrue(app.getSharedPreferences("appmint_push_presenter", Context.MODE_PRIVATE).contains("pending"));
        start(new Intent());
        // The stashed push appears only after start-up work has run, so the test polls rather than
        // idling once.
        idleUntil(() -> ShadowDialog.getLatestDialog().isShowing());
        Dialog shown = ShadowDialog.getLatestDialog();
        // Reads the title through the dialog's layout: content frame, then card, then its first
        // row, then that row's first text view.
        ViewGroup card = (ViewGroup) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Later", ((TextView) ((ViewGroup) card.getChildAt(0)).getChildAt(0)).getText().toString());
        // Showing the stashed push empties the presenter preferences, so it is not shown a second
        // time.
        assertTrue(app.getSharedPreferences("appmint_push_presenter", Context.MODE_PRIVATE).getAll().isEmpty());
    }

    @Test
    public void pageHearsInboxEventsAndDispatchedEvents() throws Exception {
        ActivityController<WebViewActivity> main = start(new Intent());
        WebView web = webView(main.get());
        // A show push reaches the page as an inbox event of type received; the script both fires a
        // window CustomEvent and calls the optional onAppMintInbox function with the same detail.
        receive("amp_type", "show", "amp_id", "i1", "amp_title", "Hello");
        String script = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(script.startsWith("(function(d){window.dispatchEvent(new CustomEvent(\"appmint:inbox\",{detail:d}));"
                + "var f=window[\"onAppMintInbox\"];if(typeof f==='function')f(d);})({\"type\":\"received\""));
        receive("amp_type", "cancel", "amp_id", "i1");
        // A cancel push for the same id is reported as revoked, carrying just the id.
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().endsWith("({\"type\":\"revoked\",\"id\":\"i1\"});"));

        // Dispatching from a thread other than main checks that the event still reaches the page;
        // the script only appears after the main looper runs, hence idleUntil.
        Thread other = new Thread(() -> main.get().dispatchJsEvent("appmint:tts", "onAppMintTts", "{\"event\":\"end\"}"));
        other.start();
        other.join();
        idleUntil(() -> shadowOf(web).getLastEvaluatedJavascript().contains("\"appmint:tts\""));
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().endsWith("f(d);})({\"event\":\"end\"});"));
        main.pause().stop().destroy();
        // Destroying the activity detaches the page from the inbox store.
        assertNull(PushInboxStore.pageListener);
    }

    @Test
    public void contentPaddedByBarsAndSubscriptionFailureLogged() throws Exception {
        AppConfig config = AppConfig.load(app);
        String topic = config.pushTopic;
        // The object returned by AppConfig.load is shared with the activity started next, as the
        // logged message below carries this value; the finally block restores the topic so later
        // tests see the original.
        config.pushTopic = "no spaces allowed";
        try {
            View content = webView(start(new Intent()).get());
            // Feeds a status bar of 24 at the top, a navigation bar of 48 at the bottom, a cutout
            // of 16 on the left and a 300 keyboard inset at the bottom.
            content.dispatchApplyWindowInsets(new WindowInsetsCompat.Builder().setInsets(statusBars(), Insets.of(0, 24, 0, 0))
                    .setInsets(navigationBars(), Insets.of(0, 0, 0, 48)).setInsets(displayCutout(), Insets.of(16, 0, 0, 0))
                    .setInsets(ime(), Insets.of(0, 0, 0, 300)).build().toWindowInsets());
            // The padding follows the bars and the cutout but not the keyboard, so the bottom is
            // 48 rather than 300.
            assertEquals(16, content.getPaddingLeft());
            assertEquals(24, content.getPaddingTop());
            assertEquals(48, content.getPaddingBottom());
            // The subscription result arrives later, so the test polls the log for the failure
            // message.
            idleUntil(() -> logged("topic subscribe failed: Invalid topic name: no spaces allowed"));
        } finally {
            config.pushTopic = topic;
        }
        AppPushHelper helper = new AppPushHelper();
        // An IOException whose message carries TOO_MANY_REGISTRATIONS is logged as a refusal
        // caused by the device's registration cap, not as a plain failure.
        helper.onComplete(Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE TOO_MANY_REGISTRATIONS")));
        assertTrue(logged("topic subscribe refused: this DEVICE hit Android's FCM registration cap"));
        helper.onComplete(Tasks.forResult(null));
        assertTrue(logged("topic subscribe ok"));
    }

    @Test
    public void deviceTypeAndHelpers() {
        WebViewActivity.PageBridge page = bridge(start(new Intent()).get());
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        // With no device-type feature set, the answer is empty.
        assertEquals("", page.getDeviceType());
        // Features accumulate across iterations, so each step shows that the newly set feature
        // outranks all earlier ones: television over watch, watch over automotive, automotive over
        // embedded.
        for (String[] c : new String[][] {{"embedded", "embedded"}, {"automotive", "auto"}, {"watch", "watch"}, {"television", "tv"}}) {
            pm.setSystemFeature("android.hardware.type." + c[0], true);
            assertEquals(c[1], page.getDeviceType());
        }
        // "a".hashCode() is 97, so mixing 1 with 31 gives (97 + 1) * 31 = 3038.
        assertEquals(("a".hashCode() + 1) * 31, AppPushHelper.mixStringHash(1, 31, "a"));
        // Long.hashCode(1L << 40) XORs the high word into the low one and truncates, giving 256,
        // so the result is (256 + 1) * 31 = 7967.
        assertEquals((Long.hashCode(1L << 40) + 1) * 31, AppPushHelper.mixLongHash(1, 1L << 40, 31));
        // Appends the number and then the suffix: "x" + 5 + "s".
        assertEquals("x5s", AppPushHelper.appendLong(new StringBuilder("x"), 5, "s"));
    }

    @Test
    public void pageReadsTheInboxPushedWhileClosed() throws Exception {
        // Both pushes arrive before any activity exists, so the page has to read them from the
        // stored inbox.
        receive("amp_type", "show", "amp_id", "n1", "amp_title", "First");
        receive("amp_type", "show", "amp_id", "n2", "amp_title", "Second");
        JSONArray inbox = new JSONArray(bridge(start(new Intent()).get()).getInbox());
        assertEquals(2, inbox.length());
        // The inbox is listed newest first: n2 at index 0, with n1 after it.
        assertEquals("n2", inbox.getJSONObject(0).getString("id"));
        assertEquals("First", inbox.getJSONObject(1).getString("title"));
    }

    private static WebViewActivity.PageBridge bridge(WebViewActivity activity) {
        // Returns the object the activity registered under the AppMint name for page scripts.
        return (WebViewActivity.PageBridge) shadowOf(webView(activity)).getJavascriptInterface("AppMint");
    }
}
