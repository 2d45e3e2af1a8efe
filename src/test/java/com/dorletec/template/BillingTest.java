/*
 * Tests the billing bridge from the page's side, where catalog lookups and purchases are answered
 * as appmint:catalog and appmint:purchases window events. page() starts the app and stores the
 * activity and web view in fields, so it must run before sent(), which idles the main looper and
 * returns the JSON detail of the newest script. Products are registered in the BillingStore
 * singleton before the activity starts.
 */
package com.dorletec.template;

import static android.os.Looper.getMainLooper;
import static com.dorletec.template.AppStartTest.webView;
import static com.dorletec.template.ContactsAndDownloadsTest.lastDetail;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import app.ads.CallbackTask;
import com.dorletec.template.billing.BillingStore;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    private WebViewActivity main;
    private WebView web;

    /**
     * Also sets main and web as a side effect, which sent depends on.
     */
    private WebViewActivity.PageBridge page() {
        main = AppStartTest.start(new Intent()).get();
        web = webView(main);
        return (WebViewActivity.PageBridge) shadowOf(web).getJavascriptInterface("AppMint");
    }

    private String sent(String event) throws Exception {
        shadowOf(getMainLooper()).idle();
        // Fails if the newest script is a different event, so each call checks only the latest
        // answer.
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("CustomEvent(\"" + event + "\""));
        return lastDetail(web).toString();
    }

    @Test
    public void catalogAnswersStoreProductsOrEmptyWhenBillingOff() throws Exception {
        BillingStore.getInstance().registerProduct("premium", "Premium", "$4.99");
        WebViewActivity.PageBridge page = page();
        // Unknown ids are dropped, so only premium comes back.
        page.getCatalog("c1", "[\"premium\",\"unknown\"]");
        assertEquals("{\"callbackId\":\"c1\",\"products\":[{\"id\":\"premium\",\"title\":\"Premium\",\"price\":\"$4.99\"}]}",
                sent("appmint:catalog"));
        // With billing disabled the same request yields an empty product list; the finally block
        // restores the flag for the rest of the test.
        main.config.billingEnabled = false;
        try {
            page.getCatalog("c2", "[\"premium\"]");
            assertEquals("{\"callbackId\":\"c2\",\"products\":[]}", sent("appmint:catalog"));
        } finally {
            main.config.billingEnabled = true;
        }
        // Without a billing manager the catalog is also empty.
        main.billingManager = null;
        page.getCatalog("c3", "[\"premium\"]");
        assertEquals("{\"callbackId\":\"c3\",\"products\":[]}", sent("appmint:catalog"));
        // A task built on an activity that never went through the lifecycle is expected to throw
        // IllegalStateException when run.
        assertThrows(IllegalStateException.class, () -> new CallbackTask(new WebViewActivity(), "c4", List.of(), 5).run());
    }

    @Test
    public void purchaseAnsweredUnpaidNeverOwned() throws Exception {
        BillingStore.getInstance().registerProduct("coins", "Coins", "$0.99");
        WebViewActivity.PageBridge page = page();
        page.purchase("coins");
        // The first purchase stays marked in flight until queued work runs.
        assertTrue(main.purchaseInFlight);
        page.purchase("coins");
        // Once the looper runs, the unpaid purchase is reported as an empty list and the flag is
        // cleared; the single toast shows that the repeat call made while in flight added no
        // second pending notice.
        assertEquals("{\"purchases\":[]}", sent("appmint:purchases"));
        assertFalse(main.purchaseInFlight);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Payment pending \u2014 this unlocks automatically once Google confirms.", ShadowToast.getTextOfLatestToast());

        // An unregistered product also yields an empty list and no further toast.
        page.purchase("not-for-sale");
        assertEquals("{\"purchases\":[]}", sent("appmint:purchases"));
        assertEquals(1, ShadowToast.shownToastCount());
        // Only after markPaid does a refresh report coins as owned.
        BillingStore.getInstance().markPaid("coins");
        main.refreshPurchases();
        assertEquals("{\"purchases\":[{\"productId\":\"coins\"}]}", sent("appmint:purchases"));
    }
}
