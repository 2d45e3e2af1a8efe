package app.ads;

import com.dorletec.template.WebViewActivity;
import com.dorletec.template.billing.BillingManager;

import org.json.JSONArray;

/** Answers a page's request, under its callback id, once the store has answered; {@code kind} 2 is the catalog. */
public final class RequestCallback implements BillingManager.CatalogCallback {
    public final String callbackId;
    public final int kind;
    public final WebViewActivity activity;

    public RequestCallback(String callbackId, int kind, WebViewActivity activity) {
        this.callbackId = callbackId;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onCatalog(JSONArray products) {
        WebViewActivity.sendCatalogProducts(activity, callbackId, products);
    }
}
