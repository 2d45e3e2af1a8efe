package com.dorletec.template.billing

import app.ads.PaymentRunnable
import com.dorletec.template.WebViewActivity
import org.json.JSONArray
import org.json.JSONObject

/** The page's purchases over the store's billing: the catalog, the purchase flow and the owned products. */
class BillingManager(private val activity: WebViewActivity, private val store: BillingStore) {

  /** Gets the catalog's products, as a JSON array of `{id, title, price}`. */
  fun interface CatalogCallback {
    fun onCatalog(products: JSONArray)
  }

  /** Answers [callback] with the products the store has among [productIds]. */
  fun queryCatalogProducts(productIds: List<String>, callback: CatalogCallback) {
    val products = JSONArray()
    for (product in store.queryProducts(productIds)) {
      products.put(JSONObject().put("id", product.id).put("title", product.title).put("price", product.price))
    }
    callback.onCatalog(products)
  }

  /**
   * Runs the store's purchase flow for [productId]. When the store answers, a pending payment shows
   * its notice (PaymentRunnable kind 1) and the flow ends (kind 0).
   */
  fun purchase(productId: String) {
    store.launchPurchase(productId) { state ->
      if (state == BillingStore.PENDING) activity.runOnUiThread(PaymentRunnable(1, activity))
      activity.runOnUiThread(PaymentRunnable(0, activity))
    }
  }

  /** The products bought and paid, as a JSON array of `{productId}`. */
  fun ownedPurchases(): JSONArray {
    val owned = JSONArray()
    for (id in store.paidProducts()) owned.put(JSONObject().put("productId", id))
    return owned
  }
}
