package com.dorletec.template

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.ContactsContract
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.WindowInsetsCompat
import app.ads.AppPushHelper
import app.ads.CallbackTask
import app.ads.PasskeyBridge
import app.ads.PlayPauseClickListener
import app.ads.PushInboxStore
import app.ads.TtsInitRunnable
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

  /** The page's module installs and code scans, made with the web view. */
  lateinit var moduleBridge: ModuleBridge
  private lateinit var barcodeBridge: BarcodeBridge

  /** The speech engine, made by the first speak call; dropped when it fails to start. */
  @JvmField
  var textToSpeech: TextToSpeech? = null

  /** Whether [textToSpeech] has started (set on the main thread). */
  @JvmField
  var ttsReady = false

  /** Speech asked for before the engine was ready, in order; guarded by itself. */
  @JvmField
  val pendingSpeech = ArrayList<SpeechRequest>()

  /** The player of the page's audio. */
  @JvmField
  var mediaPlayer: MediaPlayer? = null

  /** The play/pause control of [mediaPlayer], once shown. */
  private var playPause: TextView? = null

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
    moduleBridge = ModuleBridge(webView)
    barcodeBridge = BarcodeBridge(webView)
    PasskeyBridge(this, this).installBridge(webView)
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
    textToSpeech?.shutdown()
    textToSpeech = null
    mediaPlayer?.release()
    mediaPlayer = null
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
      val bitmaps = PushRenderer.loadBitmaps(msg)
      runOnUiThread { PushPresenter.present(this, msg, bitmaps) }
    }
  }

  /** Speaks [request] (main thread); until the engine has started, the request waits in [pendingSpeech]. */
  fun speak(request: SpeechRequest) {
    val tts = textToSpeech ?: TextToSpeech(this) { status -> Handler(mainLooper).post(TtsInitRunnable(status, this)) }
      .also { textToSpeech = it }
    if (!ttsReady) {
      synchronized(pendingSpeech) { pendingSpeech.add(request) }
      return
    }
    tts.speak(request.text, TextToSpeech.QUEUE_ADD, null, request.utteranceId)
  }

  /** Sends the page the speech event [event] of the utterance [id] (`appmint:tts`). */
  fun sendTtsEvent(id: String?, event: String) {
    dispatchJsEvent("appmint:tts", "onAppMintTts", JSONObject().put("id", id ?: JSONObject.NULL).put("event", event).toString())
  }

  /** Plays the audio at [url] in place of any before it (main thread); its play/pause control shows once it plays. */
  private fun playAudio(url: String) {
    mediaPlayer?.release()
    mediaPlayer = null
    playPause?.visibility = View.GONE
    val player = MediaPlayer()
    try {
      player.setDataSource(url)
    } catch (e: Exception) {
      Log.w("WebViewActivity", "audio not played: ${e.message}")
      player.release()
      return
    }
    mediaPlayer = player
    player.setOnPreparedListener {
      player.start()
      val label = playPause ?: TextView(this).also {
        it.textSize = 24f
        it.setOnClickListener(PlayPauseClickListener(this, it))
        addContentView(it, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
        playPause = it
      }
      label.text = "||"
      label.visibility = View.VISIBLE
    }
    player.setOnCompletionListener { playPause?.text = ">" }
    player.prepareAsync()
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

    /** Speaks [text]; the page hears its `appmint:tts` events with [utteranceId]. */
    @JavascriptInterface
    fun speak(utteranceId: String, text: String) {
      runOnUiThread { this@WebViewActivity.speak(SpeechRequest(text, utteranceId)) }
    }

    /** Plays the audio at [url] and shows its play/pause control. */
    @JavascriptInterface
    fun playAudio(url: String) {
      runOnUiThread { this@WebViewActivity.playAudio(url) }
    }

    /** Installs the optional modules; the page gets `appmint:module` with [requestJson] and the outcome. */
    @JavascriptInterface
    fun installModules(requestJson: String) = moduleBridge.install(requestJson)

    /** Opens the code scanner; the page's function [name] gets the code. */
    @JavascriptInterface
    fun scanBarcode(name: String) = barcodeBridge.scan(name)

    /** The device's type from its features: "tv", "watch", "auto", "embedded" or "" (a phone or tablet). */
    @JavascriptInterface
    fun getDeviceType(): String = AppPushHelper().deviceType(this@WebViewActivity)

    /** The stored push inbox, newest first, as JSON array text (messages that came while the page was closed too). */
    @JavascriptInterface
    fun getInbox(): String = synchronized(PushInboxStore) { PushInboxStore.load(this@WebViewActivity).toString() }
  }

  /** A page's request to speak [text]; its events carry [utteranceId]. */
  class SpeechRequest(@JvmField val text: String, @JvmField val utteranceId: String)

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
