// Stand-in for the app store's billing service (Google Play Billing is not served here). It knows only the
// products registered through registerProduct and answers every purchase unpaid: pending for a product it
// knows, cancelled for another. Only markPaid, a test's own call, makes a purchase paid.
package com.dorletec.template.billing;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BillingStore {
    public static final int PENDING = 1;
    public static final int CANCELLED = 2;
    public static final int PURCHASED = 3;

    private static final BillingStore INSTANCE = new BillingStore();

    private final Map<String, Product> products = new LinkedHashMap<>();
    private final Map<String, Integer> purchases = new LinkedHashMap<>();

    /** A product for sale. */
    public static final class Product {
        public final String id;
        public final String title;
        public final String price;

        Product(String id, String title, String price) {
            this.id = id;
            this.title = title;
            this.price = price;
        }
    }

    /** Hears how a purchase ended: PENDING, CANCELLED or PURCHASED. */
    public interface PurchaseListener {
        void onPurchaseResult(int state);
    }

    public static BillingStore getInstance() {
        return INSTANCE;
    }

    public synchronized void registerProduct(String id, String title, String price) {
        products.put(id, new Product(id, title, price));
    }

    /** The products it knows among {@code ids}, in that order. */
    public synchronized List<Product> queryProducts(List<String> ids) {
        List<Product> found = new ArrayList<>();
        for (String id : ids) {
            Product product = products.get(id);
            if (product != null) {
                found.add(product);
            }
        }
        return found;
    }

    /** The purchase flow: answers later, on the main thread, as the store's screen would. */
    public void launchPurchase(String productId, PurchaseListener listener) {
        int state;
        synchronized (this) {
            state = products.containsKey(productId) ? PENDING : CANCELLED;
            if (state == PENDING) {
                purchases.putIfAbsent(productId, PENDING);
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onPurchaseResult(state));
    }

    /** The ids of the products bought and paid. */
    public synchronized List<String> paidProducts() {
        List<String> paid = new ArrayList<>();
        for (Map.Entry<String, Integer> purchase : purchases.entrySet()) {
            if (purchase.getValue() == PURCHASED) {
                paid.add(purchase.getKey());
            }
        }
        return paid;
    }

    /** Marks a pending purchase paid: a test's own call, as the store would after the payment arrived. */
    public synchronized void markPaid(String productId) {
        purchases.replace(productId, PURCHASED);
    }
}
