package com.dorletec.template

import android.graphics.Color

/**
 * One push message, read from the `amp_*` keys of FCM data (or of a stashed presentation, which
 * uses the same keys). Strings that are absent are "".
 */
data class PushMessage(
  val id: String,
  val title: String = "",
  val body: String = "",
  val imageUrl: String = "",
  val link: String = "",
  val template: String = "",
  val accent: String = "",
  val iconUrl: String = "",
  /** "push" (tray only), "inapp" (in the app only), anything else: tray, inbox and in-app. */
  val surface: String = SURFACE_BOTH,
  val buttons: List<Button> = emptyList(),
  val sound: Boolean = true,
  val quiet: Boolean = false,
  val timeoutSec: Int = 0,
  val group: String = "",
  val collapse: String = "",
  /** End of the countdown, epoch milliseconds; 0 when there is none. */
  val countdownAt: Long = 0L,
  /** Percent done; -1 when absent. */
  val progress: Int = -1,
  val lines: List<String> = emptyList(),
  val badge: String = "",
  val inapp: String = "",
) {
  data class Button(val label: String, val link: String)

  /** The template to draw: the one named if known, else the one the content asks for. */
  fun resolveTemplate(): String = when {
    template.lowercase() in TEMPLATES -> template.lowercase()
    countdownAt > 0L -> "countdown"
    progress >= 0 -> "progress"
    lines.isNotEmpty() -> "inbox"
    else -> "standard"
  }

  /**
   * The in-app style ("banner" shows at the top, anything else as a centred dialog); "" means the
   * message is not for in-app display. An "inapp" message without a style is a dialog.
   */
  fun resolveInapp(): String = inapp.ifEmpty { if (surface == "inapp") "dialog" else "" }

  fun isQuietMode(): Boolean = quiet

  /** Quiet messages never sound. */
  fun playsSound(): Boolean = sound && !quiet

  /** The accent ("#RRGGBB" or "#AARRGGBB", the '#' optional) as a colour, or null. */
  fun parseAccent(): Int? {
    val hex = accent.trim().removePrefix("#")
    if (hex.isEmpty()) return null
    return try {
      Color.parseColor("#$hex")
    } catch (e: IllegalArgumentException) {
      null
    }
  }

  /** The tray tag: a later message with the same key replaces this one. */
  fun collapseKey(): String = collapse.ifEmpty { id }

  companion object {
    private const val SURFACE_BOTH = "both"
    private val TEMPLATES = setOf("standard", "minimal", "inbox", "progress", "promo", "countdown", "banner")

    /**
     * Reads a message from `amp_*` data. Returns null for data it can't use: no `amp_id`, or
     * nothing to show (no title, body, image or lines).
     */
    @JvmStatic
    fun fromData(data: Map<String, String>): PushMessage? {
      fun s(key: String) = data[key]?.trim() ?: ""
      val id = s("amp_id")
      if (id.isEmpty()) return null
      val buttons = (1..3).mapNotNull { n ->
        val label = s("amp_btn${n}_text")
        if (label.isEmpty()) null else Button(label, s("amp_btn${n}_link"))
      }
      val msg = PushMessage(
        id = id,
        title = s("amp_title"),
        body = s("amp_body"),
        imageUrl = s("amp_image"),
        link = s("amp_link"),
        template = s("amp_template"),
        accent = s("amp_accent"),
        iconUrl = s("amp_icon"),
        surface = s("amp_surface").lowercase().ifEmpty { SURFACE_BOTH },
        buttons = buttons,
        sound = s("amp_sound") !in setOf("0", "false", "off"),
        quiet = s("amp_priority").lowercase() == "quiet",
        timeoutSec = (s("amp_timeout").toIntOrNull() ?: 0).coerceAtLeast(0),
        group = s("amp_group"),
        collapse = s("amp_collapse"),
        countdownAt = (s("amp_countdown").toLongOrNull() ?: 0L).coerceAtLeast(0L),
        progress = (s("amp_progress").toIntOrNull() ?: -1).coerceIn(-1, 100),
        lines = s("amp_lines").split('\n').map { it.trim() }.filter { it.isNotEmpty() },
        badge = s("amp_badge"),
        inapp = s("amp_inapp"),
      )
      val empty = msg.title.isEmpty() && msg.body.isEmpty() && msg.imageUrl.isEmpty() && msg.lines.isEmpty()
      return if (empty) null else msg
    }
  }
}
