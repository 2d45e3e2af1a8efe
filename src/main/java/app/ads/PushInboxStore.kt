package app.ads

import android.content.Context
import android.util.Log
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The local inbox of push messages, newest first: a JSON array under `messages` in the
 * `appwright_push_inbox` prefs. Callers lock on this object around a load and its save.
 */
object PushInboxStore {
  private const val PREFS = "appwright_push_inbox"
  private const val KEY = "messages"

  /** The page's inbox listener, handed each event as a JSON string; null when no page listens. */
  @JvmField
  @Volatile
  var pageListener: ((String) -> Unit)? = null

  fun load(ctx: Context): JSONArray {
    val text = ctx.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null)
      ?: return JSONArray()
    return try {
      JSONArray(text)
    } catch (e: JSONException) {
      Log.w("PushInboxStore", "inbox unreadable, starting empty: ${e.message}")
      JSONArray()
    }
  }

  fun save(ctx: Context, messages: JSONArray) {
    ctx.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
      .putString(KEY, messages.toString()).apply()
  }

  /** Hands [event] to the page listener; a failing listener is logged. */
  fun notifyPage(event: JSONObject) {
    try {
      pageListener?.invoke(event.toString())
    } catch (e: Exception) {
      Log.w("PushInboxStore", "page notify failed: ${e.message}")
    }
  }
}
