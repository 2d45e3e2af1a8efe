package com.dorletec.template

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference

/** State the push parts share within the process. */
object PushRuntime {

  /** Tray notifications of push messages use this id with the message's tag. */
  const val NOTIFICATION_ID = 4207

  val mainHandler: Handler = Handler(Looper.getMainLooper())

  /** The activity on screen, set while one is resumed; in-app messages are shown over it. */
  @JvmField
  @Volatile
  var activityRef: WeakReference<Activity>? = null

  /** The application, kept from the last call that had a context, for parts called without one. */
  @Volatile
  internal var appContext: Context? = null
    private set

  /**
   * Removes the tray entry of message [ampId], using the tag the service recorded in
   * `appmint_push_tags` (without a record, the tag is the id itself). A newer message that took
   * over the same tag is left in place.
   */
  fun clearPushNotifications(ctx: Context, ampId: String) {
    val app = ctx.applicationContext
    appContext = app
    val prefs = app.getSharedPreferences("appmint_push_tags", Context.MODE_PRIVATE)
    val tag = prefs.getString("tag:$ampId", null) ?: ampId
    val editor = prefs.edit().remove("tag:$ampId")
    val holder = prefs.getString("slot:$tag", null)
    if (holder == null || holder == ampId) {
      val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
      nm.cancel(tag, NOTIFICATION_ID)
      editor.remove("slot:$tag")
    }
    editor.apply()
  }
}
