/*
 * Drives the passkey bridge through the JavaScript interface that the activity registers on its
 * web view. The page posts JSON messages, and each reply comes back as an evaluated script whose
 * data part is a JSON string. The tests cover the error envelope when no credential service is
 * present, the mapping of credential failure types to DOM error names, and the asset links answer
 * built from the signing certificate.
 */
package app.ads;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dorletec.template.WebViewActivity;

import java.security.MessageDigest;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSigningInfo;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class PasskeyBridgeTest {
    private WebViewActivity activity;
    private WebView webView;
    private WebMessageBridge.Port page;

    @Before
    public void startApp() {
        // A WebView package must be set before the activity creates its web view.
        ShadowWebView.setCurrentWebViewPackage(new PackageInfo());
        activity = Robolectric.buildActivity(WebViewActivity.class, new Intent()).setup().get();
        // The web view is expected to be the first child of the content frame.
        webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        page = (WebMessageBridge.Port) shadowOf(webView).getJavascriptInterface("__appmintPasskey");
    }

    /**
     * Runs any posted work, then takes the last evaluated script and cuts out the text after
     * "{data:", dropping its last two characters. It reads that text as a JSON string literal and
     * parses the string's content as the response object.
     */
    private JSONObject reply() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        String data = js.substring(js.indexOf("{data:") + 6, js.length() - 2);
        return new JSONObject((String) new JSONTokener(data).nextValue());
    }

    @Test
    public void unavailableDeviceGetsAnErrorEnvelope() throws Exception {
        // With no services package installed, create is answered with unavailable and
        // NotSupportedError, and the request id is echoed back.
        page.postMessage("{\"id\":1,\"type\":\"create\",\"request\":{}}");
        assertEquals("{\"ok\":false,\"code\":\"unavailable\",\"name\":\"NotSupportedError\","
                + "\"message\":\"passkeys are not available on this device\",\"id\":1}", reply().toString());
    }

    @Test
    public void failureTypeBecomesItsDomErrorName() throws Exception {
        // Installing the services package at the library's own version code makes passkeys
        // available, so the request goes on to CredentialService.
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.versionCode = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        shadowOf(activity.getPackageManager()).installPackage(gms);
        page.postMessage("{\"id\":2,\"type\":\"get\",\"request\":{\"challenge\":\"c\"}}");
        // next() returns the pending request, whose json is the message's request object as text.
        CredentialService.Request request = CredentialService.next();
        assertEquals("{\"challenge\":\"c\"}", request.json);
        // A security error type maps to SecurityError with the code not_linked, and the asset
        // links hint is appended to the message.
        request.answer.failed("androidx.credentials.TYPE_SECURITY_ERROR", "denied");
        JSONObject error = reply();
        assertEquals("SecurityError", error.getString("name"));
        assertEquals("not_linked", error.getString("code"));
        assertEquals("denied \u2014 the site's /.well-known/assetlinks.json must list this app: AppMint.passkey.assetLinks()",
                error.getString("message"));

        // Given only the type prefix and no message, the name falls back to NotAllowedError, the
        // code to dom_error and the message to the name, and a null id writes no id field.
        JSONObject blank = PasskeyBridge.buildErrorResponse(null, "androidx.credentials.TYPE_", null);
        assertEquals("{\"ok\":false,\"code\":\"dom_error\",\"name\":\"NotAllowedError\",\"message\":\"NotAllowedError\"}",
                blank.toString());
        // A type without the androidx prefix still maps: TYPE_INVALID__STATE_ERROR gives
        // InvalidStateError.
        assertEquals("InvalidStateError", PasskeyBridge.buildErrorResponse(null, "TYPE_INVALID__STATE_ERROR", "x").getString("name"));
    }

    @Test
    public void assetLinksCarryTheCertificatesSha256() throws Exception {
        // The bytes are arbitrary; only their digest is compared.
        byte[] certificate = {48, -126, 1, 10};
        SigningInfo signing = new SigningInfo();
        ((ShadowSigningInfo) Shadow.extract(signing)).setSignatures(new Signature[] {new Signature(certificate)});
        // Setting signingInfo on the package manager's mutable record is what makes the bridge see
        // this certificate.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).signingInfo = signing;
        page.postMessage("{\"type\":\"assetLinks\"}");
        JSONObject target = reply().getJSONArray("assetLinks").getJSONObject(0).getJSONObject("target");
        // The expected fingerprint is the SHA-256 of the certificate written as uppercase hex
        // pairs joined by colons.
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(certificate)) {
            hex.append(hex.length() > 0 ? ":" : "").append(String.format("%02X", b));
        }
        assertEquals(hex.toString(), target.getJSONArray("sha256_cert_fingerprints").getString(0));
        assertEquals(activity.getPackageName(), target.getString("package_name"));
    }
}
