package com.dorletec.template

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.WindowInsetsCompat
import app.ads.AppPushHelper
import app.ads.CallbackTask
import app.ads.PushInboxStore
import app.ads.WebBridge
import com.dorletec.template.billing.BillingManager
import com.dorletec.template.billing.BillingStore
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The main screen: a web view showing the start page of the settings (or a push tap's link). The
 * page calls the app through [PageBridge] (`window.AppMint`); the app answers with DOM events
 * ([dispatchJsEvent]).
 */
class WebViewActivity : Activity() {

  /** The settings; set first thing in onCreate. */
  lateinit var config: AppConfig

  /** The store's purchases; null when billing is off in the settings. */
  @JvmField
  var billingManager: BillingManager? = null

  /** True while a purchase flow runs. */
  @JvmField
  @Volatile
  var purchaseInFlight = false

  private lateinit var bridge: WebBridge

  /** The page's request id of the contact pick under way. */
  private var contactRequestId: String? = null

  /** Work that must stay off the main thread. */
  private val background: ExecutorService = Executors.newSingleThreadExecutor()

  private val inboxListener: (String) -> Unit = { json -> dispatchJsEvent("appmint:inbox", "onAppMintInbox", json) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    config = AppConfig.load(this)
    WebView.setWebContentsDebuggingEnabled(ALLOW_WEBVIEW_DEBUGGING)
    val webView = WebView(this)
    webView.settings.javaScriptEnabled = true
    webView.settings.domStorageEnabled = true
    webView.webViewClient = WebViewClient()
    webView.addJavascriptInterface(PageBridge(), "AppMint")
    webView.setDownloadListener { url, _, contentDisposition, mimeType, _ -> download(url, contentDisposition, mimeType) }
    bridge = WebBridge(webView)
    setContentView(webView)
    // AppPushHelper pads the page by the system bars (set on the platform view as ViewCompat would).
    val insetsListener = AppPushHelper()
    webView.setOnApplyWindowInsetsListener { view, insets ->
      insetsListener.onApplyWindowInsets(view, WindowInsetsCompat.toWindowInsetsCompat(insets)).toWindowInsets() ?: insets
    }
    PushInboxStore.pageListener = inboxListener
    if (config.billingEnabled) billingManager = BillingManager(this, BillingStore.getInstance())
    webView.loadUrl(intent.getStringExtra("link").orEmpty().ifEmpty { config.startPage })
    initialized = true
    presentStashedPush()
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    val link = intent.getStringExtra("link").orEmpty()
    if (link.isNotEmpty()) bridge.webView.loadUrl(link)
  }

  override fun onResume() {
    super.onResume()
    PushRuntime.activityRef = WeakReference(this)
  }

  override fun onPause() {
    if (PushRuntime.activityRef?.get() === this) PushRuntime.activityRef = null
    super.onPause()
  }

  override fun onDestroy() {
    if (PushInboxStore.pageListener === inboxListener) PushInboxStore.pageListener = null
    background.shutdown()
    super.onDestroy()
  }

  /**
   * Hands an event to the page, on the main thread: `window` gets the DOM CustomEvent [event] with
   * [json] as its `detail`, and the page's function `window[callbackName]`, if there is one, is
   * called with it.
   */
  fun dispatchJsEvent(event: String, callbackName: String, json: String) {
    val script = "(function(d){window.dispatchEvent(new CustomEvent(${JSONObject.quote(event)},{detail:d}));" +
      "var f=window[${JSONObject.quote(callbackName)}];if(typeof f==='function')f(d);})($json);"
    runOnUiThread(CallbackTask(bridge, script, null as ValueCallback<String>?, 0))
  }

  /** Sends the owned purchases to the page. */
  fun refreshPurchases() {
    val owned = billingManager?.ownedPurchases() ?: JSONArray()
    dispatchJsEvent("appmint:purchases", "onAppMintPurchases", JSONObject().put("purchases", owned).toString())
  }

  @Deprecated("Deprecated in Java")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode != PICK_CONTACT) return
    val requestId = contactRequestId ?: return
    contactRequestId = null
    answerContact(if (resultCode == RESULT_OK) data?.data else null, requestId)
  }

  /** Sends the page the contact at [uri] (none for null), read off the main thread. */
  private fun answerContact(uri: Uri?, requestId: String) {
    background.execute(CallbackTask(this, uri, requestId, 3))
  }

  /** Saves a download the page started, off the main thread, then announces it. */
  private fun download(url: String, contentDisposition: String?, mimeType: String?) {
    background.execute {
      try {
        val (entry, uri) = Downloads.save(this, url, contentDisposition, mimeType)
        runOnUiThread(CallbackTask(this, entry, uri, 4))
      } catch (e: Exception) {
        Log.w("ShellDownloads", "download failed: ${e.message}")
      }
    }
  }

  /** Presents, once, the in-app push that the messaging service stashed while no screen was open. */
  private fun presentStashedPush() {
    val prefs = getSharedPreferences("appmint_push_presenter", MODE_PRIVATE)
    val pending = prefs.getString("pending", null) ?: return
    prefs.edit().remove("pending").remove("pending_at").apply()
    val msg = try {
      val json = JSONObject(pending)
      PushMessage.fromData(json.keys().asSequence().associateWith { json.optString(it) })
    } catch (e: JSONException) {
      Log.w("AppMintPush", "stashed push unreadable: ${e.message}")
      null
    } ?: return
    background.execute {
      val assets = PushRenderer.loadBitmaps(msg)
      runOnUiThread { PushPresenter.present(this, msg, assets) }
    }
  }

  /** The page's calls into the app, as `window.AppMint.<call>(...)`; they arrive off the main thread. */
  inner class PageBridge {

    /** Opens Android's contact picker; the page gets `appmint:contacts` with [requestId]. */
    @JavascriptInterface
    fun pickContact(requestId: String) {
      runOnUiThread {
        contactRequestId = requestId
        try {
          @Suppress("DEPRECATION")
          startActivityForResult(Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), PICK_CONTACT)
        } catch (e: ActivityNotFoundException) {
          contactRequestId = null
          answerContact(null, requestId)
        }
      }
    }

    /** Asks the store for the products [productIds] (a JSON array); the page gets `appmint:catalog` with [callbackId]. */
    @JavascriptInterface
    fun getCatalog(callbackId: String, productIds: String) {
      val ids = JSONArray(productIds).let { array -> List(array.length()) { array.getString(it) } }
      // Kind 5: CallbackTask's default, the catalog query.
      runOnUiThread(CallbackTask(this@WebViewActivity, callbackId, ids, 5))
    }

    /** Buys [productId]; the page gets `appmint:purchases` when the flow ends. One purchase at a time. */
    @JavascriptInterface
    fun purchase(productId: String) {
      runOnUiThread {
        val manager = billingManager
        if (manager == null || purchaseInFlight) {
          Log.w("Billing", "purchase of $productId not started: " + if (manager == null) "billing off" else "another in flight")
          return@runOnUiThread
        }
        purchaseInFlight = true
        manager.purchase(productId)
      }
    }
  }

  companion object {
    /** Set once a main screen of this process has set up its web view. */
    @JvmField
    var initialized = false

    /** Whether the web view's contents may be inspected from a desktop browser. */
    const val ALLOW_WEBVIEW_DEBUGGING = false

    private const val PICK_CONTACT = 4301

    /** Sends the page the catalog's [products] for its query [callbackId]. */
    @JvmStatic
    fun sendCatalogProducts(activity: WebViewActivity, callbackId: String, products: JSONArray) {
      val json = JSONObject().put("callbackId", callbackId).put("products", products).toString()
      activity.dispatchJsEvent("appmint:catalog", "onAppMintCatalog", json)
    }
  }
}
