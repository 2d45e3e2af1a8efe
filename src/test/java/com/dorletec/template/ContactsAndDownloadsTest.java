/*
 * Tests picking a contact and downloading a file from the page. A fake contacts provider serves
 * one contact and refuses any other, and pick() walks the whole round trip: bridge call, system
 * picker intent, simulated picker result, then the appmint:contacts event that carries the request
 * id. The download test serves a small body from a local HTTP server and checks the saved file,
 * the posted notification, the on-screen notice and its open action. It then checks that notices
 * still appear when notifications are switched off or refused. lastDetail is also used by
 * BillingTest to read the JSON detail of the newest script.
 */
package com.dorletec.template;

import static android.os.Looper.getMainLooper;
import static com.dorletec.template.AppStartTest.idleUntil;
import static com.dorletec.template.AppStartTest.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ContactsAndDownloadsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Contacts: contact 7 has a name, a phone and an email; reading any other is refused. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // Any path other than contact 7's entities throws SecurityException, which is how the
            // test gets a refused read for contact 8.
            if (!uri.getPath().equals("/contacts/7/entities")) throw new SecurityException("Permission Denial");
            // Values fill the requested columns in order, so the caller must ask for exactly three
            // columns or addRow rejects the row; the second value is each row's data kind.
            MatrixCursor rows = new MatrixCursor(columns);
            rows.addRow(new Object[] {"Ada", CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, "Ada"});
            rows.addRow(new Object[] {"Ada", CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "+1 555 0100"});
            rows.addRow(new Object[] {"Ada", CommonDataKinds.Email.CONTENT_ITEM_TYPE, "ada@example.org"});
            return rows;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    static JSONObject lastDetail(WebView web) throws Exception {
        String script = shadowOf(web).getLastEvaluatedJavascript();
        // The script ends with "})(", the detail and then ");", so slicing from after "})(" to two
        // characters before the end yields the JSON; for "...f(d);})({\"a\":1});" it gives
        // {"a":1}.
        return new JSONObject(script.substring(script.lastIndexOf("})(") + 3, script.length() - 2));
    }

    private JSONObject pick(WebViewActivity main, String requestId, int contact) throws Exception {
        WebView web = webView(main);
        ((WebViewActivity.PageBridge) shadowOf(web).getJavascriptInterface("AppMint")).pickContact(requestId);
        shadowOf(getMainLooper()).idle();
        // The bridge must launch the system contact picker for a result, checked by its action and
        // the contacts URI.
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, picker.getData());
        // Answers as if the user had chosen the contact with the given number.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.contacts/contacts/" + contact)));
        // Waits for the answer that carries this request id, which arrives after further looper
        // work; String.valueOf turns a missing script into "null" instead of throwing.
        idleUntil(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("\"requestId\":\"" + requestId + "\""));
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("CustomEvent(\"appmint:contacts\""));
        return lastDetail(web);
    }

    @Test
    public void pickedContactSentToPage() throws Exception {
        // Registers the fake under the contacts authority so the activity's queries reach it.
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
        WebViewActivity main = AppStartTest.start(new Intent()).get();
        assertEquals("{\"name\":\"Ada\",\"phones\":[\"+1 555 0100\"],\"emails\":[\"ada@example.org\"]}",
                pick(main, "r1", 7).getJSONObject("contact").toString());
        // A refused read is answered with a null contact, not an error.
        assertTrue(pick(main, "r2", 8).isNull("contact"));
    }

    @Test
    @Config(shadows = RefusingNotificationManager.class)
    public void finishedDownloadNotifiesAndShowsNotice() throws Exception {
        // Binds to the loopback address with port 0 so the system picks a free port, which is read
        // back below.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Every path answers 200 with the five bytes of "hello".
        server.createContext("/", exchange -> {
            byte[] body = "hello".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String url = "http://localhost:" + server.getAddress().getPort() + "/get?id=3";
        try {
            // Granted first, so the first download may post its notification.
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
            WebViewActivity main = AppStartTest.start(new Intent()).get();
            DownloadListener listener = shadowOf(webView(main)).getDownloadListener();
            NotificationManager nm = app.getSystemService(NotificationManager.class);
            ViewGroup content = main.findViewById(android.R.id.content);
            // The filename comes from the Content-Disposition header: report.txt.
            listener.onDownloadStart(url, "", "attachment; filename=\"report.txt\"", "text/plain", 5);
            // The notice is added to the content frame once the download finishes, becoming its
            // second child.
            idleUntil(() -> content.getChildCount() == 2);
            Notification posted = shadowOf(nm).getAllNotifications().get(0);
            assertEquals("report.txt", posted.extras.getString(Notification.EXTRA_TITLE));
            assertEquals("Download complete", posted.extras.getString(Notification.EXTRA_TEXT));
            assertEquals("appmint_downloads", posted.getChannelId());
            assertNotNull(nm.getNotificationChannel("appmint_downloads"));
            assertTrue((posted.flags & Notification.FLAG_AUTO_CANCEL) != 0);
            Uri file = shadowOf(posted.contentIntent).getSavedIntent().getData();
            // The notification id is derived from the file URI: its hash masked to non-negative
            // with bit 16 set, so the id is always at least 65536.
            assertNotNull(shadowOf(nm).getNotification((file.toString().hashCode() & Integer.MAX_VALUE) | 65536));
            assertEquals("content://com.nexu.app.downloads/downloads/report.txt", file.toString());
            // The body is saved in the app's external Downloads folder under the name from the
            // header.
            assertEquals("hello", Files.readString(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toPath().resolve("report.txt")));
            ViewGroup notice = (ViewGroup) content.getChildAt(1);
            assertEquals("Downloaded report.txt", ((TextView) notice.getChildAt(0)).getText().toString());
            // Clicking the notice's second child opens the file and removes the notice, leaving
            // only the web view.
            notice.getChildAt(1).performClick();
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(file, opened.getData());
            assertEquals("text/plain", opened.getType());
            assertTrue((opened.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            assertEquals(1, content.getChildCount());

            // With notifications switched off, a notice still appears but no notification is
            // posted, so the count stays at 1.
            shadowOf(nm).setNotificationsEnabled(false);
            listener.onDownloadStart(url, "", "", "application/pdf", 5);
            idleUntil(() -> content.getChildCount() == 2);
            assertEquals(1, shadowOf(nm).size());
            shadowOf(nm).setNotificationsEnabled(true);
            // With the permission denied, the shadow below throws; the download still adds a third
            // notice alongside the earlier one, and the refusal is logged.
            shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
            listener.onDownloadStart(url, "", "", "application/pdf", 5);
            idleUntil(() -> content.getChildCount() == 3);
            assertEquals(1, shadowOf(nm).size());
            assertTrue(ShadowLog.getLogsForTag("ShellDownloads").stream()
                    .anyMatch(l -> l.msg.equals("download notification not allowed: POST_NOTIFICATIONS not granted")));
        } finally {
            // Stops the server even when an assertion fails.
            server.stop(0);
        }
    }

    /** A device whose notification manager refuses to post without the notification permission. */
    @Implements(NotificationManager.class)
    public static class RefusingNotificationManager extends ShadowNotificationManager {
        @Implementation
        @Override
        protected void notify(String tag, int id, Notification notification) {
            // Posting without POST_NOTIFICATIONS throws SecurityException, which the download code
            // is expected to catch and log.
            if (RuntimeEnvironment.getApplication().checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                throw new SecurityException("POST_NOTIFICATIONS not granted");
            }
            super.notify(tag, id, notification);
        }
    }
}
