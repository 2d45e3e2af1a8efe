package com.dorletec.template;

import android.webkit.WebView;

import app.ads.CodeScanner;
import app.ads.DispatchingCallback;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** The page's code scan: the result goes to the page's function of the name the page gave. */
public final class BarcodeBridge {
    /** Format names (as the web's BarcodeDetector spells them) to the scanner's format codes, in lookup order. */
    public static final Map<String, Integer> formatCodes = new LinkedHashMap<>();

    static {
        String[] names = {"unknown", "code_128", "code_39", "code_93", "codabar", "data_matrix", "ean_13", "ean_8",
                "itf", "qr_code", "upc_a", "upc_e", "pdf417", "aztec"};
        for (int i = 0; i < names.length; i++) {
            formatCodes.put(names[i], i == 0 ? -1 : 1 << (i - 1));
        }
    }

    private final WebView webView;

    public BarcodeBridge(WebView webView) {
        this.webView = webView;
    }

    /** Page call: open the scanner; the page's function name gets the result, or {@code {"ok":false,"error"}}. */
    public void scan(String name) {
        CodeScanner.startScan()
                .addOnSuccessListener(new DispatchingCallback(0, this, name)::invoke)
                .addOnFailureListener(e -> {
                    try {
                        sendResult(name, new JSONObject().put("ok", false).put("error", String.valueOf(e.getMessage())));
                    } catch (JSONException bad) {
                        throw new IllegalArgumentException(bad);
                    }
                });
    }

    public void sendResult(String name, JSONObject value) {
        String function = "window[" + JSONObject.quote(name) + "]";
        webView.evaluateJavascript(function + "&&" + function + "(" + value + ")", null);
    }
}
