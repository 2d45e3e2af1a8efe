package com.dorletec.template

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.WindowInsetsCompat
import app.ads.AppPushHelper
import app.ads.PushInboxStore
import app.ads.WebBridge
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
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

  private lateinit var bridge: WebBridge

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
    bridge = WebBridge(webView)
    setContentView(webView)
    // AppPushHelper pads the page by the system bars (set on the platform view as ViewCompat would).
    val insetsListener = AppPushHelper()
    webView.setOnApplyWindowInsetsListener { view, insets ->
      insetsListener.onApplyWindowInsets(view, WindowInsetsCompat.toWindowInsetsCompat(insets)).toWindowInsets() ?: insets
    }
    PushInboxStore.pageListener = inboxListener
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
    runOnUiThread { bridge.webView.evaluateJavascript(script, null) }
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
  inner class PageBridge

  companion object {
    /** Set once a main screen of this process has set up its web view. */
    @JvmField
    var initialized = false

    /** Whether the web view's contents may be inspected from a desktop browser. */
    const val ALLOW_WEBVIEW_DEBUGGING = false
  }
}
