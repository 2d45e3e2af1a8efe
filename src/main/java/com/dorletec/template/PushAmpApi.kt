package com.dorletec.template

import android.util.Log
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/** Reports to the push server (its address is the `pushServer` setting). */
object PushAmpApi {

  private val executor = Executors.newSingleThreadExecutor { r ->
    Thread(r, "amp-report").apply { isDaemon = true }
  }

  /**
   * Tells the push server that message [ampId] was cancelled on this device: a JSON POST to
   * `<pushServer>/amp/report`. Sent off the calling thread; a failure is logged.
   */
  fun ampReportCancel(ampId: String) {
    val ctx = PushRuntime.appContext
    if (ctx == null) {
      Log.w("AppMintPush", "cancel report skipped: no context")
      return
    }
    val server = AppConfig.load(ctx).pushServer.trimEnd('/')
    if (server.isEmpty()) {
      Log.w("AppMintPush", "cancel report skipped: no push server set")
      return
    }
    val payload = JSONObject()
      .put("amp_id", ampId)
      .put("event", "cancelled")
      .put("package", ctx.packageName)
      .put("at", System.currentTimeMillis())
      .toString()
    executor.execute {
      try {
        val conn = URL("$server/amp/report").openConnection() as HttpURLConnection
        try {
          conn.connectTimeout = 10_000
          conn.readTimeout = 10_000
          conn.requestMethod = "POST"
          conn.doOutput = true
          conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")
          conn.outputStream.use { it.write(payload.toByteArray()) }
          val code = conn.responseCode
          if (code !in 200..299) Log.w("AppMintPush", "cancel report for $ampId refused: HTTP $code")
        } finally {
          conn.disconnect()
        }
      } catch (e: Exception) {
        Log.w("AppMintPush", "cancel report for $ampId failed: ${e.message}")
      }
    }
  }
}
