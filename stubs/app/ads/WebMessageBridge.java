// Stands in for androidx.webkit's WebViewCompat.addWebMessageListener, which needs the device's Chromium WebView: the
// page's object is a JavaScript interface of the same name (on every origin), and a reply goes to its onmessage as
// the real listener's reply would.
package app.ads;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.Set;

import org.json.JSONObject;

public final class WebMessageBridge {
    private WebMessageBridge() {
    }

    public static void addListener(WebView webView, String name, Set<String> allowedOrigins, PasskeyMessageListener handler) {
        webView.addJavascriptInterface(new Port(webView, name, handler), name);
    }

    /** The page's object: the page posts to it, and the app replies through it. */
    public static final class Port {
        private final WebView webView;
        private final String name;
        private final PasskeyMessageListener handler;

        Port(WebView webView, String name, PasskeyMessageListener handler) {
            this.webView = webView;
            this.name = name;
            this.handler = handler;
        }

        @JavascriptInterface
        public void postMessage(String message) {
            handler.onPostMessage(message, this);
        }

        /** A message to the page's onmessage, sent on the UI thread. */
        public void reply(String message) {
            String js = name + ".onmessage&&" + name + ".onmessage({data:" + JSONObject.quote(message) + "})";
            new Handler(Looper.getMainLooper()).post(() -> webView.evaluateJavascript(js, null));
        }
    }
}
