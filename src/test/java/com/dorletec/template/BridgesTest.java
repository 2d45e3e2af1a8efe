/*
 * Tests two page bridges: installing optional modules and scanning barcodes, each answered to the
 * page by an evaluated script. JUnit creates a fresh instance for every test, so the field
 * initializers start a new activity each time. Module results are fired as appmint:module events
 * carrying the request JSON plus an error or an installed flag, while scan results call back
 * through the window function the page named. page() idles the main looper and returns the newest
 * script, so each assertion sees only the latest answer.
 */
package com.dorletec.template;

import kotlin.jvm.internal.Ref;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import app.ads.*;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BridgesTest {
    private final WebViewActivity main = AppStartTest.start(new Intent()).get();
    private final WebView webView = AppStartTest.webView(main);
    private final WebViewActivity.PageBridge appMint = (WebViewActivity.PageBridge) shadowOf(webView).getJavascriptInterface("AppMint");

    private String page() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(webView).getLastEvaluatedJavascript();
    }

    /**
     * Builds the exact module event text for comparison, with the detail inserted unquoted as a
     * JSON literal.
     */
    private static String event(String detail) {
        return "window.dispatchEvent(new CustomEvent('appmint:module',{detail:" + detail + "}))";
    }

    @Test
    public void moduleInstallFailureAnswersOnceAndUnregisters() throws Exception {
        ModuleBridge bridge = main.getModuleBridge();
        // A request with no id gets an answer holding only the error, which is "failed: " followed
        // by the exception message.
        appMint.installModules("{}");
        bridge.installer.fail(new Exception("offline"));
        assertEquals(event("{\"error\":\"failed: offline\"}"), page());
        // After answering, the callback's listener has been removed from the installer.
        assertTrue(bridge.installer.listeners.isEmpty());

        appMint.installModules("{\"id\":2}");
        // An exception with no message falls back to the text "module install", and the request's
        // id is copied into the answer.
        bridge.installer.fail(new Exception());
        assertEquals(event("{\"id\":2,\"error\":\"failed: module install\"}"), page());
        InstallListener late = state -> { };
        bridge.installer.listeners.add(late);
        // A callback whose answered flag is already true stands in for a late second result: it
        // still removes its listener but sends nothing, so the page's newest script stays the
        // previous answer.
        Ref.BooleanRef answered = new Ref.BooleanRef();
        answered.element = true;
        new ModuleInstallCallback(bridge.installer, late, bridge, new JSONObject(), answered).onFailure(new Exception("late"));
        assertTrue(bridge.installer.listeners.isEmpty());
        assertEquals(event("{\"id\":2,\"error\":\"failed: module install\"}"), page());

        appMint.installModules("{\"id\":3}");
        // Completion reports installed true together with the request id.
        bridge.installer.complete();
        assertEquals(event("{\"id\":3,\"installed\":true}"), page());
    }

    private JSONObject scan(ScanPayload payload) throws Exception {
        appMint.scanBarcode("onScan");
        // Delivers a result as if the scanner had finished, wrapping the payload in RawScan and
        // ScanResult.
        CodeScanner.scanned(new ScanResult(new RawScan(payload)));
        String js = page();
        assertTrue(js.startsWith("window[\"onScan\"]&&window[\"onScan\"]({"));
        // Keeps just the JSON argument, from the "{" after "(" up to but not including the closing
        // ")".
        return new JSONObject(js.substring(js.indexOf("({") + 1, js.length() - 1));
    }

    @Test
    public void scanSendsTheCodeWithOnlyItsSectionsOrUnknown() throws Exception {
        ScanPayload wifi = new ScanPayload();
        wifi.rawValue = "WIFI:S:home;T:WPA;P:pw;;";
        // The assertion below expects this format, value type and encryption code to render as
        // qr_code, wifi and wpa.
        wifi.format = 256;
        wifi.valueType = 9;
        wifi.wifiData = new WifiPayload();
        wifi.wifiData.encryptionType = 2;
        wifi.wifiData.ssid = "home";
        wifi.wifiData.password = "pw";
        assertEquals("{\"ok\":true,\"value\":\"WIFI:S:home;T:WPA;P:pw;;\",\"displayValue\":\"WIFI:S:home;T:WPA;P:pw;;\","
                + "\"format\":\"qr_code\",\"type\":\"wifi\",\"wifi\":{\"ssid\":\"home\",\"password\":\"pw\",\"encryption\":\"wpa\"}}",
                scan(wifi).toString());

        ScanPayload card = new ScanPayload();
        // With an unmapped format and no type, both render as unknown and the value strings are
        // empty; only the sections that are set, url and contact here, appear at all.
        card.format = 8192;
        card.urlData = new UrlPayload();
        card.urlData.url = "https://a.example";
        card.contactData = new ContactPayload();
        PhonePayload phone = new PhonePayload();
        phone.number = "555";
        // The null phone is skipped, and the email with no address leaves the emails list empty.
        card.contactData.phones = new PhonePayload[] {null, phone};
        card.contactData.emails = new EmailPayload[] {new EmailPayload()};
        assertEquals("{\"ok\":true,\"value\":\"\",\"displayValue\":\"\",\"format\":\"unknown\",\"type\":\"unknown\","
                + "\"url\":{\"url\":\"https:\\/\\/a.example\",\"title\":\"\"},"
                + "\"contact\":{\"name\":\"\",\"organization\":\"\",\"phones\":[\"555\"],\"emails\":[]}}", scan(card).toString());
    }
}
