package com.dorletec.template

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/** Files the page downloads: saved into the app's downloads folder, then announced (CallbackTask kind 4). */
object Downloads {

  /** A saved download. */
  class Entry(@JvmField val fileName: String, @JvmField val mimeType: String)

  /** The in-app notice of a finished download: a bar at the bottom of the screen with an Open action. */
  object Notice {
    fun show(activity: Activity, text: String, action: View.OnClickListener) {
      val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
      val pad = (12 * activity.resources.displayMetrics.density).toInt()
      val bar = LinearLayout(activity)
      bar.gravity = Gravity.CENTER_VERTICAL
      bar.setBackgroundColor(0xEE323232.toInt())
      bar.setPadding(pad, pad, pad, pad)
      val label = TextView(activity)
      label.text = text
      label.setTextColor(Color.WHITE)
      bar.addView(label, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
      val open = Button(activity)
      open.text = "Open"
      open.setOnClickListener { view ->
        action.onClick(view)
        content.removeView(bar)
      }
      bar.addView(open)
      content.addView(bar, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
      bar.postDelayed({ content.removeView(bar) }, 8000)
    }
  }

  /**
   * Fetches [url] into the app's downloads folder, named as the server or the URL says. Returns the
   * entry and the file's content URI (readable by the app that opens it). Blocks; throws on failure.
   */
  fun save(context: Context, url: String, contentDisposition: String?, mimeType: String?): Pair<Entry, Uri> {
    val type = mimeType.orEmpty().substringBefore(';').trim().ifEmpty { "application/octet-stream" }
    val name = URLUtil.guessFileName(url, contentDisposition, type)
    val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: throw IOException("no downloads folder")
    val file = File(dir, name)
    val connection = URL(url).openConnection()
    connection.connectTimeout = 15_000
    connection.readTimeout = 30_000
    try {
      connection.getInputStream().use { input -> file.outputStream().use { input.copyTo(it) } }
    } finally {
      (connection as? HttpURLConnection)?.disconnect()
    }
    return Entry(name, type) to FileProvider.getUriForFile(context, context.packageName + ".downloads", file)
  }
}
