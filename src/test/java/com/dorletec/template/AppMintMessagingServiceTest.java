/*
 * Feeds data messages through the messaging service and checks what comes out: tray notifications
 * with their template layouts, channels, intents and group summaries; in-app dialogs shown on a
 * live activity or stashed in preferences when none is live; the inbox store and the events sent
 * to its page listener; and cancel handling that clears tray, stash and inbox and reports to the
 * push server. A local HTTP server serves a test image and collects cancel reports, and the static
 * hooks are reset around each test.
 */
package com.dorletec.template;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import app.ads.PushInboxStore;
import com.google.firebase.messaging.RemoteMessage;
import com.nexu.app.R;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppMintMessagingServiceTest {
    private Application app;
    private AppMintMessagingService service;
    private NotificationManager nm;
    private HttpServer server;
    private String base;
    /**
     * Each JSON event string passed to the inbox page listener, in arrival order.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Bodies posted to the report endpoint; it is a blocking queue because the server thread adds
     * to it while the test waits.
     */
    private final LinkedBlockingQueue<String> reports = new LinkedBlockingQueue<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        service = Robolectric.setupService(AppMintMessagingService.class);
        nm = app.getSystemService(NotificationManager.class);
        // With the activity reference cleared, in-app messages have no live activity unless a test
        // sets one.
        PushRuntime.activityRef = null;
        PushInboxStore.pageListener = s -> {
            events.add(s);
            return Unit.INSTANCE;
        };
        // A 400 by 200 PNG served at /img.png gives messages a real image to download.
        BufferedImage img = new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        // Port 0 lets the system choose a free port, which is read back into base; pointing
        // pushServer at base sends cancel reports here.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/img.png", ex -> {
            ex.sendResponseHeaders(200, png.size());
            ex.getResponseBody().write(png.toByteArray());
            ex.close();
        });
        server.createContext("/amp/report", ex -> {
            reports.add(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // A length of -1 sends the 204 reply with no body.
            ex.sendResponseHeaders(204, -1);
            ex.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        AppConfig.load(app).pushServer = base;
    }

    @After
    public void tearDown() {
        server.stop(0);
        // The listener is static, so leaving it set would carry this test's event list into later
        // tests.
        PushInboxStore.pageListener = null;
    }

    private Map<String, String> data(String... kv) {
        Map<String, String> map = new HashMap<>();
        // Arguments come as key, value pairs; an odd count throws ArrayIndexOutOfBoundsException
        // at the last key.
        for (int i = 0; i < kv.length; i += 2) map.put(kv[i], kv[i + 1]);
        return map;
    }

    private void receive(String... kv) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> e : data(kv).entrySet()) bundle.putString(e.getKey(), e.getValue());
        // Tray notifications can be read right after this call, while tests idle the main looper
        // before checking dialogs and reports.
        service.onMessageReceived(new RemoteMessage(bundle));
    }

    private Notification tray(String tag) {
        // Every message notification shares one id, so only the tag tells them apart.
        return shadowOf(nm).getNotification(tag, PushRuntime.NOTIFICATION_ID);
    }

    private JSONObject event(int index) throws Exception {
        return new JSONObject(events.get(index));
    }

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private View applied(android.widget.RemoteViews views, int id) {
        // Inflating the RemoteViews into a throwaway parent lets the test inspect the visibility,
        // text and colour of its views.
        return views.apply(app, new FrameLayout(app)).findViewById(id);
    }

    @Test
    public void showPostsEachTemplate() throws Exception {
        receive("amp_type", "show", "amp_id", "s1", "amp_title", "Hello", "amp_body", "Body", "amp_surface", "push",
                "amp_image", base + "/img.png", "amp_group", "news", "amp_link", "https://example.com/s",
                "amp_btn1_text", "Read", "amp_timeout", "30");
        Notification n = tray("s1");
        assertEquals(Notification.PRIORITY_HIGH, n.priority);
        assertEquals(Notification.CATEGORY_MESSAGE, n.category);
        assertEquals("appwright_push", n.getChannelId());
        // A timeout of 30 seconds comes out as 30000 ms.
        assertEquals(30000L, n.getTimeoutAfter());
        assertNotNull(n.getLargeIcon());
        assertEquals("Body", n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals("https://example.com/s", tap.getStringExtra("link"));
        assertEquals("s1", tap.getStringExtra("id"));
        // A body tap carries index -1, while action buttons carry their own index starting at 0.
        assertEquals(-1, tap.getIntExtra("index", 0));
        PendingIntent action = n.actions[0].actionIntent;
        assertEquals(0, shadowOf(action).getSavedIntent().getIntExtra("index", -1));
        // PendingIntents whose intents and request codes are equal collapse into one, and extras
        // do not count toward that equality, so body and button need different request codes.
        assertNotEquals(shadowOf(n.contentIntent).getRequestCode(), shadowOf(action).getRequestCode());
        assertTrue(shadowOf(action).isImmutable());
        // A group value also posts a separate summary under the tag g: followed by the group name.
        assertTrue((shadowOf(nm).getNotification("g:news", 4208).flags & Notification.FLAG_GROUP_SUMMARY) != 0);
        // Each shown id is saved with its tray tag; here the tag is the id itself, since no
        // collapse key is set.
        assertEquals("s1", prefs("appmint_push_tags").getString("tag:s1", null));

        receive("amp_type", "show", "amp_id", "m1", "amp_title", "T", "amp_template", "minimal", "amp_surface", "push");
        assertEquals(Notification.PRIORITY_LOW, tray("m1").priority);
        receive("amp_type", "show", "amp_id", "q1", "amp_title", "T", "amp_priority", "quiet", "amp_surface", "push");
        // Quiet keeps default priority but moves to the quiet channel, whereas minimal above drops
        // to low priority.
        assertEquals(Notification.PRIORITY_DEFAULT, tray("q1").priority);
        assertEquals("appwright_push_quiet", tray("q1").getChannelId());

        receive("amp_type", "show", "amp_id", "i1", "amp_title", "T", "amp_lines", "a\nb", "amp_surface", "push");
        // Two lines in amp_lines give a count of 2 and two inbox-style text lines.
        assertEquals(2, tray("i1").number);
        assertEquals(2, tray("i1").extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES).length);

        receive("amp_type", "show", "amp_id", "p1", "amp_title", "T", "amp_progress", "40", "amp_surface", "push");
        assertEquals(40, tray("p1").extras.getInt(Notification.EXTRA_PROGRESS));
        // Progress 40 appears as 40 in the bar and as 40% in the sub text.
        assertEquals("40%", tray("p1").extras.getCharSequence(Notification.EXTRA_SUB_TEXT).toString());

        receive("amp_type", "show", "amp_id", "pr1", "amp_title", "Sale", "amp_template", "promo", "amp_surface", "push",
                "amp_btn1_text", "Buy", "amp_btn2_text", "Later", "amp_accent", "#FFEB3B");
        n = tray("pr1");
        assertEquals(Notification.CATEGORY_PROMO, n.category);
        // Two button texts are given, but the promo template keeps only one action, drawn as a
        // call-to-action in both the big and the small view.
        assertEquals(1, n.actions.length);
        TextView cta = (TextView) applied(n.bigContentView, R.id.amp_cta_text);
        assertEquals("Buy", cta.getText().toString());
        // On the light yellow accent the call-to-action text is black; on the dark banner accent
        // below, the title is white.
        assertEquals(Color.BLACK, cta.getCurrentTextColor());
        assertEquals(View.VISIBLE, applied(n.contentView, R.id.amp_small_cta).getVisibility());

        // The end is one hour ahead and the timeout is what remains at posting, so it falls just
        // under 3,600,000 ms; the check allows 100,000 ms of drift.
        long end = System.currentTimeMillis() + 3_600_000L;
        receive("amp_type", "show", "amp_id", "c1", "amp_title", "Ends soon", "amp_countdown", String.valueOf(end),
                "amp_surface", "push");
        n = tray("c1");
        assertEquals(Notification.CATEGORY_EVENT, n.category);
        assertTrue(n.getTimeoutAfter() > 3_500_000L && n.getTimeoutAfter() <= 3_600_000L);
        // With a countdown, the usual when time is hidden and timer views appear in both layouts.
        assertFalse(n.extras.getBoolean(Notification.EXTRA_SHOW_WHEN, true));
        assertEquals(View.VISIBLE, applied(n.bigContentView, R.id.amp_timer).getVisibility());
        assertEquals(View.VISIBLE, applied(n.contentView, R.id.amp_small_timer).getVisibility());

        // The accent is given without a leading #, and the banner still applies it.
        receive("amp_type", "show", "amp_id", "b1", "amp_title", "Banner", "amp_body", "Text", "amp_template", "banner",
                "amp_accent", "202020", "amp_badge", "NEW", "amp_image", base + "/img.png", "amp_surface", "push");
        n = tray("b1");
        assertEquals(View.VISIBLE, applied(n.bigContentView, R.id.amp_big_fill).getVisibility());
        assertEquals(Color.WHITE, ((TextView) applied(n.bigContentView, R.id.amp_title)).getCurrentTextColor());
        assertEquals(View.VISIBLE, applied(n.bigContentView, R.id.amp_badge_box).getVisibility());
        assertEquals(View.VISIBLE, applied(n.bigContentView, R.id.amp_image_s).getVisibility());
        assertEquals(View.VISIBLE, applied(n.contentView, R.id.amp_small_thumb).getVisibility());
    }

    @Test
    public void inappShowsOnLiveActivityElseStashes() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PushRuntime.activityRef = new WeakReference<>(activity);
        receive("amp_type", "show", "amp_id", "a1", "amp_title", "Hi", "amp_inapp", "dialog",
                "amp_btn1_text", "Go", "amp_btn1_link", "https://example.com/go");
        // The dialog is shown through the main looper, so the looper must be idled before looking
        // for it.
        shadowOf(getMainLooper()).idle();
        assertEquals(0, shadowOf(nm).size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewGroup card = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        // The button is the card's last child; clicking it opens its link with button index 0, and
        // the event reports presented as true.
        card.getChildAt(card.getChildCount() - 1).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("https://example.com/go", opened.getStringExtra("link"));
        assertEquals(0, opened.getIntExtra("index", -1));
        assertTrue(event(0).getBoolean("presented"));

        PushRuntime.activityRef = null;
        // This message carries lines, sound, countdown and a button, so the round trip through the
        // stash covers those fields too.
        String[] kv = {"amp_type", "show", "amp_id", "a2", "amp_title", "Later", "amp_surface", "inapp",
                "amp_lines", "x\ny", "amp_sound", "0", "amp_countdown", "1900000000000", "amp_btn1_text", "Go"};
        receive(kv);
        assertEquals(0, shadowOf(nm).size());
        // With no live activity nothing is posted; the raw data is stored as one JSON object under
        // pending, and a message rebuilt from it must equal one built from the original data.
        JSONObject stash = new JSONObject(prefs("appmint_push_presenter").getString("pending", null));
        Map<String, String> again = new HashMap<>();
        for (Iterator<String> it = stash.keys(); it.hasNext(); ) {
            String key = it.next();
            again.put(key, stash.getString(key));
        }
        assertEquals(PushMessage.fromData(data(kv)), PushMessage.fromData(again));
    }

    @Test
    public void inboxKeepsNewestFiftyWithoutCopies() throws Exception {
        JSONArray old = new JSONArray();
        // Sixty old entries: x shares collapse key k with the incoming message, n1 shares its id,
        // and o0 to o57 follow.
        old.put(new JSONObject().put("id", "x").put("collapse", "k"));
        old.put(new JSONObject().put("id", "n1"));
        for (int i = 0; i < 58; i++) old.put(new JSONObject().put("id", "o" + i));
        PushInboxStore.INSTANCE.save(app, old);
        receive("amp_type", "show", "amp_id", "n1", "amp_title", "New", "amp_collapse", "k");
        receive("amp_type", "show", "amp_id", "t1", "amp_title", "Tray only", "amp_surface", "push");
        JSONArray inbox = PushInboxStore.INSTANCE.load(app);
        // Both x and the old n1 are dropped and the new n1 goes first, giving 59 entries; keeping
        // the newest 50 leaves n1 followed by o0 through o48.
        assertEquals(50, inbox.length());
        assertEquals("n1", inbox.getJSONObject(0).getString("id"));
        assertEquals("o0", inbox.getJSONObject(1).getString("id"));
        assertEquals("o48", inbox.getJSONObject(49).getString("id"));
        // The push-only t1 never enters the inbox, so only n1's received event is sent, with
        // presented false because no activity is live.
        assertEquals(1, events.size());
        assertEquals("received", event(0).getString("type"));
        assertEquals("n1", event(0).getJSONObject("message").getString("id"));
        assertFalse(event(0).getBoolean("presented"));
    }

    @Test
    public void cancelClearsTrayStashInboxAndReports() throws Exception {
        receive("amp_type", "show", "amp_id", "c1", "amp_title", "Gone soon", "amp_collapse", "k");
        // A collapse key becomes the tray tag, so c1 is found under k.
        assertNotNull(tray("k"));
        prefs("appmint_push_presenter").edit().putString("pending", "{\"amp_id\":\"c1\"}").commit();
        receive("amp_type", "cancel", "amp_id", "c1");
        assertNull(tray("k"));
        assertNull(prefs("appmint_push_presenter").getString("pending", null));
        assertEquals(0, PushInboxStore.INSTANCE.load(app).length());
        // Event 0 is the received event for c1, and the cancel adds revoked as event 1.
        assertEquals("revoked", event(1).getString("type"));
        shadowOf(getMainLooper()).idle();
        // The report arrives asynchronously, so the test waits up to five seconds for the server
        // to receive it.
        String report = reports.poll(5, TimeUnit.SECONDS);
        assertEquals("c1", new JSONObject(report).getString("amp_id"));

        // Only a stash holding the cancelled id is removed, so one for another id stays; stopping
        // the server makes this cancel's report fail without adding an event.
        prefs("appmint_push_presenter").edit().putString("pending", "{\"amp_id\":\"other\"}").commit();
        server.stop(0);
        receive("amp_type", "cancel", "amp_id", "c1");
        assertNotNull(prefs("appmint_push_presenter").getString("pending", null));
        assertEquals(2, events.size());
        shadowOf(getMainLooper()).idle();
        boolean logged = false;
        // The failure is logged asynchronously, so the log is polled up to 50 times at 100 ms
        // intervals, five seconds in all.
        for (int i = 0; i < 50 && !logged; i++) {
            Thread.sleep(100);
            logged = ShadowLog.getLogsForTag("AppMintPush").stream()
                    .anyMatch(l -> l.msg.startsWith("cancel report for c1 failed"));
        }
        assertTrue(logged);

        receive("amp_type", "show", "amp_id", "c3", "amp_title", "Old", "amp_collapse", "k");
        receive("amp_type", "show", "amp_id", "c4", "amp_title", "Newer", "amp_collapse", "k");
        receive("amp_type", "cancel", "amp_id", "c3");
        // Cancelling c3 leaves the tray untouched because tag k now holds c4's notification.
        assertEquals("Newer", tray("k").extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void unusableDataChangesNothing() {
        // A missing id, an unknown type, a blank id and a missing title each make a message
        // unusable; none of them may post, store, send an event or save a tag.
        receive("amp_type", "show", "amp_title", "No id");
        receive("amp_type", "bogus", "amp_id", "u1", "amp_title", "T");
        receive("amp_type", "show", "amp_id", " ", "amp_title", "Blank id");
        receive("amp_type", "show", "amp_id", "u2");
        assertEquals(0, shadowOf(nm).size());
        assertEquals(0, PushInboxStore.INSTANCE.load(app).length());
        assertTrue(events.isEmpty());
        assertTrue(prefs("appmint_push_tags").getAll().isEmpty());
    }
}
