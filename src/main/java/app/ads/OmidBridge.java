/*
 * Builds JavaScript calls to window.omidBridge and runs them in a WebView. callOmidMethod formats
 * the call text from a method name and arguments, then hands it to evaluateScript on the WebView's
 * handler thread. evaluateScript uses evaluateJavascript, and falls back to loading a javascript:
 * URL when that throws IllegalStateException.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

public final class OmidBridge {
    public static final OmidBridge instance;

    static {
        OmidBridge obj = new OmidBridge();
        instance = obj;
    }

    public static final void evaluateScript(WebView webView, String script) {
        // A null WebView, or a null or empty script, makes this a no-op.
        if (webView == null || TextUtils.isEmpty(script)) {
            return;
        }
        try {
            try {
                webView.evaluateJavascript(script, null);
            } catch (IllegalStateException unused) {
                // The extra 12 characters reserve room for the "javascript: " prefix.
                int length = String.valueOf(script).length();
                StringBuilder sb = new StringBuilder(length + 12);
                sb.append("javascript: ");
                sb.append(script);
                webView.loadUrl(sb.toString());
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public final void callOmidMethod(WebView webView, String method, Object... args) {
        if (webView == null) {
            return;
        }
        StringBuilder sb = new StringBuilder(128);
        sb.append("if(window.omidBridge!==undefined){omidBridge.");
        sb.append(method);
        sb.append("(");
        // Null is written as null, and a string starting with { is inserted as raw JSON. Other
        // strings are wrapped in double quotes, and any other object is appended via toString. For
        // example, method m with args "a" and 2 gives omidBridge.m("a",2).
        for (Object obj : args) {
            if (obj == null) {
                sb.append("null");
            } else if (obj instanceof String) {
                String text = obj.toString();
                if (text.startsWith("{")) {
                    sb.append(text);
                } else {
                    sb.append('\"');
                    sb.append(text);
                    sb.append('\"');
                }
            } else {
                sb.append(obj);
            }
            sb.append(",");
        }
        // Removes the comma after the last argument.
        if (args.length > 0) {
            sb.setLength(sb.length() - 1);
        }
        sb.append(")}");
        String script = sb.toString();
        Handler handler = webView.getHandler();
        // A WebView without a handler falls back to the main looper.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // The script runs inline when already on the handler's looper. Otherwise it is posted as
        // an OmidScriptTask.
        if (Looper.myLooper() == handler.getLooper()) {
            evaluateScript(webView, script);
        } else {
            handler.post(new OmidScriptTask(this, webView, script));
        }
    }
}
