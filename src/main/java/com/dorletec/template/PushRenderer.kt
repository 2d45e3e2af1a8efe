package com.dorletec.template

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.os.Build
import android.util.Log
import app.ads.ColorContrast
import java.net.HttpURLConnection
import java.net.URL
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/** Images, channels, colours and captions for push notifications. */
object PushRenderer {

  /** The message's picture and its sender icon, null when absent or not loadable. */
  class PushBitmaps(val image: Bitmap?, val avatar: Bitmap?)

  /** Colours of the custom views. fill and onFill are set for the banner, timer for countdowns. */
  class Colors(val accent: Int, val fill: Int?, val onFill: Int?, val timer: Int?)

  /** Accent used when the message names none. */
  private const val DEFAULT_ACCENT = 0xFF1A73E8.toInt()
  /** Largest side a fetched image is decoded to. */
  private const val MAX_DECODE_PX = 1440

  /** Fetches the image and icon. Runs on the messaging worker thread, so it may block. */
  fun loadBitmaps(msg: PushMessage): PushBitmaps = PushBitmaps(fetch(msg.imageUrl), fetch(msg.iconUrl))

  private fun fetch(url: String): Bitmap? {
    if (url.isEmpty()) return null
    return try {
      val conn = URL(url).openConnection() as HttpURLConnection
      conn.connectTimeout = 10_000
      conn.readTimeout = 15_000
      try {
        if (conn.responseCode !in 200..299) throw java.io.IOException("HTTP ${conn.responseCode}")
        val bytes = conn.inputStream.use { it.readBytes() }
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        var sample = 1
        while (max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_DECODE_PX) sample *= 2
        val opts = BitmapFactory.Options().apply { inSampleSize = sample }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, opts)
      } finally {
        conn.disconnect()
      }
    } catch (e: Exception) {
      Log.w("AppMintPush", "image load failed: $url: ${e.message}")
      null
    }
  }

  /**
   * The channel for a message: [base] for sounding messages, "<base>_quiet" for silent ones and
   * "<base>_low" for the minimal template.
   */
  fun channelFor(msg: PushMessage, base: String): String = when {
    msg.resolveTemplate() == "minimal" -> "${base}_low"
    !msg.playsSound() -> "${base}_quiet"
    else -> base
  }

  /** Creates the channel [id] (one of [channelFor]'s variants of [base]) if it does not exist. */
  fun ensureChannel(ctx: Context, id: String, base: String, name: String) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
    val nm = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    if (nm.getNotificationChannel(id) != null) return
    val channel = when (id) {
      "${base}_low" -> NotificationChannel(id, "$name (low)", NotificationManager.IMPORTANCE_LOW)
      "${base}_quiet" -> NotificationChannel(id, "$name (silent)", NotificationManager.IMPORTANCE_DEFAULT)
        .apply { setSound(null, null); enableVibration(false) }
      else -> NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH)
    }
    nm.createNotificationChannel(channel)
  }

  /** The accent (or the default), and for a banner its fill and the text colour on it. */
  fun colors(ctx: Context, msg: PushMessage): Colors {
    val accent = msg.parseAccent() ?: DEFAULT_ACCENT
    val template = msg.resolveTemplate()
    val fill = if (template == "banner") accent else null
    val onFill = fill?.let { ColorContrast.textColorOn(it) }
    val timer = if (template == "countdown") onFill ?: readableAccent(ctx, accent) else null
    return Colors(accent, fill, onFill, timer)
  }

  /** The accent, if it stays readable on the notification's background; else null (the default). */
  private fun readableAccent(ctx: Context, accent: Int): Int? {
    val night = (ctx.resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK) ==
      android.content.res.Configuration.UI_MODE_NIGHT_YES
    val background = if (night) Color.BLACK else Color.WHITE
    return if (ColorContrast.textColorOn(accent) == ColorContrast.textColorOn(background)) null else accent
  }

  fun circleCrop(src: Bitmap): Bitmap {
    val side = min(src.width, src.height)
    val out = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    paint.shader = BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
      setLocalMatrix(android.graphics.Matrix().apply {
        setTranslate(-(src.width - side) / 2f, -(src.height - side) / 2f)
      })
    }
    Canvas(out).drawCircle(side / 2f, side / 2f, side / 2f, paint)
    return out
  }

  /** Centre-crops [src] to [aspect] (width / height) and rounds its corners by [radiusPx]. */
  fun cropRounded(src: Bitmap, aspect: Float, radiusPx: Int): Bitmap {
    var w = src.width
    var h = (w / aspect).roundToInt()
    if (h > src.height) {
      h = src.height
      w = (h * aspect).roundToInt().coerceAtMost(src.width)
    }
    w = max(w, 1)
    h = max(h, 1)
    val out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    paint.shader = BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
      setLocalMatrix(android.graphics.Matrix().apply {
        setTranslate(-(src.width - w) / 2f, -(src.height - h) / 2f)
      })
    }
    val r = radiusPx.toFloat()
    Canvas(out).drawRoundRect(RectF(0f, 0f, w.toFloat(), h.toFloat()), r, r, paint)
    return out
  }

  /** Scales [src] down so its longer side is at most [maxPx]; smaller bitmaps are returned as they are. */
  fun downscale(src: Bitmap, maxPx: Int): Bitmap {
    val longest = max(src.width, src.height)
    if (longest <= maxPx || maxPx <= 0) return src
    val scale = maxPx.toFloat() / longest
    return Bitmap.createScaledBitmap(
      src, max(1, (src.width * scale).roundToInt()), max(1, (src.height * scale).roundToInt()), true
    )
  }

  fun dp(ctx: Context, value: Float): Int = (value * ctx.resources.displayMetrics.density).roundToInt()

  /** "Ends at 18:30" (with the date when not today), or "Ended" once the end has passed. */
  fun countdownCaption(msg: PushMessage, now: Long): String {
    val end = msg.countdownAt
    if (end <= now) return "Ended"
    val endDay = Calendar.getInstance().apply { timeInMillis = end }
    val today = Calendar.getInstance().apply { timeInMillis = now }
    val sameDay = endDay.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
      endDay.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)
    val format = if (sameDay) {
      DateFormat.getTimeInstance(DateFormat.SHORT)
    } else {
      DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
    }
    return "Ends at " + format.format(Date(end))
  }
}
