// Stands in for androidx.webkit's WebViewFeature, which asks the device's WebView: the one feature WebMessageBridge
// gives (WEB_MESSAGE_LISTENER) is supported where the device names its WebView package (API 26 and later can tell).
package app.ads;

import android.os.Build;
import android.webkit.WebView;

public final class WebViewFeatures {
    private WebViewFeatures() {
    }

    public static boolean isSupported(String feature) {
        return "WEB_MESSAGE_LISTENER".equals(feature) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && WebView.getCurrentWebViewPackage() != null;
    }
}
