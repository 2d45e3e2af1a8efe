package app.ads;

import android.webkit.WebView;

/** Runs an OmidBridge script on the thread it is posted to. */
public final class OmidScriptTask implements Runnable {
    private final WebView webView;
    private final String script;

    public OmidScriptTask(OmidBridge bridge, WebView webView, String script) {
        this.webView = webView;
        this.script = script;
    }

    @Override
    public void run() {
        OmidBridge.evaluateScript(webView, script);
    }
}
