package com.dorletec.template

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.widget.TextView
import app.ads.AppPushHelper
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.messaging.FirebaseMessaging

/**
 * The launcher screen: shows the app's name, subscribes to the push topic of the settings, then
 * hands over to the main screen, passing on the extras of a push tap (`link`, `id`, `index`).
 */
class SplashActivity : Activity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    splashState = 1
    val label = TextView(this)
    label.text = applicationInfo.loadLabel(packageManager)
    label.textSize = 28f
    label.gravity = Gravity.CENTER
    setContentView(label)
    subscribeToPushTopic(AppConfig.load(this))
    // Hands over once the splash has been laid out.
    label.post { openMainScreen() }
  }

  private fun openMainScreen() {
    if (isFinishing) return
    val next = Intent(this, WebViewActivity::class.java)
    intent.extras?.let { next.putExtras(it) }
    next.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    startActivity(next)
    splashState = 2
    finish()
  }

  /** Subscribes at each start; AppPushHelper logs the outcome. */
  private fun subscribeToPushTopic(config: AppConfig) {
    if (config.pushTopic.isEmpty()) return
    try {
      if (FirebaseApp.getApps(this).none { it.name == FirebaseApp.DEFAULT_APP_NAME }) {
        FirebaseApp.initializeApp(this, FirebaseOptions.Builder()
          .setApplicationId(config.firebaseAppId)
          .setProjectId(config.firebaseProjectId)
          .setApiKey(config.firebaseApiKey)
          .build())
      }
      @Suppress("UNCHECKED_CAST")
      FirebaseMessaging.getInstance().subscribeToTopic(config.pushTopic)
        .addOnCompleteListener(AppPushHelper() as OnCompleteListener<Void>)
    } catch (e: RuntimeException) {
      Log.w("OrbitPush", "topic subscribe not started: ${e.message}")
    }
  }

  companion object {
    /** 0 before a splash shows, 1 while it shows, 2 once it has handed over to the main screen. */
    @JvmField
    var splashState = 0
  }
}
