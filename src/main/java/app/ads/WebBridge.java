package app.ads;

import android.webkit.WebView;

/** The main screen's web view, which the scripts sent to the page run in. */
public final class WebBridge {
    public final WebView webView;

    public WebBridge(WebView webView) {
        this.webView = webView;
    }
}
