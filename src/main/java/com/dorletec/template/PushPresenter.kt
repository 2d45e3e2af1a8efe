/*
 * Builds a one-off dialog card for a push message over the current activity. PushRenderer crops
 * and scales the message's images and supplies the accent for the buttons. Taps go through a
 * PendingIntentFactory built for the message, and each card or button tap closes the dialog after
 * trying to open its link.
 */
package com.dorletec.template

import android.app.Activity
import android.app.Dialog
import android.app.PendingIntent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ads.ColorContrast
import app.ads.PendingIntentFactory

/** Shows a push message inside the app, over the activity on screen. */
object PushPresenter {

  /**
   * Shows [msg] as a card over [activity]: image, icon, title, body and up to three buttons. A tap on
   * the card opens the message's link, a button its own link (or the message's), the same way as
   * the tray notification does; back or a tap outside closes it. Style "banner" sits at the top.
   */
  fun present(activity: Activity, msg: PushMessage, bitmaps: PushRenderer.PushBitmaps) {
    // Returns before building anything, since a dialog needs a live activity window to attach to.
    if (activity.isFinishing) return
    val pending = PendingIntentFactory(activity, msg)
    val accent = PushRenderer.colors(activity, msg).accent
    fun dp(value: Float) = PushRenderer.dp(activity, value)
    val dialog = Dialog(activity)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

    val card = LinearLayout(activity)
    card.orientation = LinearLayout.VERTICAL
    card.setPadding(dp(20f), dp(20f), dp(20f), dp(16f))
    val image = bitmaps.image
    if (image != null) {
      val view = ImageView(activity)
      // The picture is cropped to 16:9 with 12dp corners, then its longer side is capped at 360dp.
      // For example, 1440×1080 is cropped to 1440×810, and at density 2 it is scaled to 720×405.
      view.setImageBitmap(PushRenderer.downscale(PushRenderer.cropRounded(image, 16f / 9f, dp(12f)), dp(360f)))
      view.adjustViewBounds = true
      view.setPadding(0, 0, 0, dp(12f))
      card.addView(view)
    }
    val header = LinearLayout(activity)
    header.gravity = Gravity.CENTER_VERTICAL
    val avatar = bitmaps.avatar
    if (avatar != null) {
      val view = ImageView(activity)
      view.setImageBitmap(PushRenderer.downscale(PushRenderer.circleCrop(avatar), dp(40f)))
      header.addView(view, LinearLayout.LayoutParams(dp(40f), dp(40f)).apply { marginEnd = dp(12f) })
    }
    val title = TextView(activity)
    title.text = msg.title
    title.textSize = 18f
    title.setTypeface(title.typeface, Typeface.BOLD)
    header.addView(title)
    card.addView(header)
    if (msg.body.isNotEmpty()) {
      val body = TextView(activity)
      body.text = msg.body
      body.textSize = 15f
      body.setPadding(0, dp(8f), 0, 0)
      card.addView(body)
    }
    // At most three buttons are shown. Each passes its position (0 to 2) to the factory, while the
    // card itself passes -1.
    msg.buttons.take(3).forEachIndexed { index, button ->
      val view = Button(activity)
      view.text = button.label
      view.backgroundTintList = ColorStateList.valueOf(accent)
      view.setTextColor(ColorContrast.textColorOn(accent))
      view.setOnClickListener {
        // An empty button link falls back to the message's link.
        open(pending, button.link.ifEmpty { msg.link }, index)
        dialog.dismiss()
      }
      card.addView(view, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        .apply { topMargin = dp(8f) })
    }
    card.setOnClickListener {
      // With no link, a tap on the card only closes the dialog.
      if (msg.link.isNotEmpty()) open(pending, msg.link, -1)
      dialog.dismiss()
    }

    dialog.setContentView(card)
    dialog.setCanceledOnTouchOutside(true)
    // Other styles keep the dialog's default centred placement.
    if (msg.resolveInapp() == "banner") {
      dialog.window?.setGravity(Gravity.TOP)
      dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
    dialog.show()
  }

  private fun open(pending: PendingIntentFactory, link: String, index: Int) {
    try {
      pending.invoke(link, index).send()
    } catch (e: PendingIntent.CanceledException) {
      Log.w("AppMintPush", "in-app link not opened: ${e.message}")
    }
  }
}
