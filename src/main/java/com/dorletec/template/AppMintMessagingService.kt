/*
 * Handles incoming Firebase Cloud Messaging data messages that carry an amp_id and routes each one
 * by amp_type to a show path or a cancel path. The show path parses the data into a PushMessage
 * and loads its bitmaps. It then hands the message to a live activity through PushPresenter, or
 * stashes it as pending JSON in the appmint_push_presenter preferences, or builds a tray
 * notification. Non-push surfaces are also written to the PushInboxStore inbox. The cancel path
 * reverses these steps: it asks PushRuntime to clear the tray entry, drops a matching stash,
 * removes inbox entries and tells the page. Both inbox edits lock PushInboxStore, and tray
 * notifications are tagged by the message's collapse key, with tag mappings kept in
 * appmint_push_tags.
 */
package com.dorletec.template

import android.Manifest
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.os.Build
import android.os.SystemClock
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.nexu.app.R

import org.json.JSONArray
import org.json.JSONObject

import app.ads.ColorContrast
import app.ads.PendingIntentFactory
import app.ads.PushInboxStore

/**
 * Receives FCM messages that carry an `amp_id` and either shows them
 * (`amp_type` = "show") or revokes them (`amp_type` = "cancel").
 */
class AppMintMessagingService : FirebaseMessagingService() {

  /**
   * Only the data map is read, and a message with no amp_id is dropped without any effect.
   */
  override fun onMessageReceived(message: RemoteMessage) {
    val data = message.data
    val ampId = data["amp_id"]
    if (ampId != null) handleAppMintMessage(data, ampId)
  }

  /**
   * A null or unrecognised amp_type falls to the else branch, so a message with an amp_id but no
   * usable amp_type is discarded silently.
   */
  private fun handleAppMintMessage(data: Map<String, String>, ampId: String) {
    when (data["amp_type"]) {
      "show" -> showAppMintPush(data, ampId)
      "cancel" -> {
        // Clear our tray notification for this id.
        PushRuntime.clearPushNotifications(this, ampId)
        // Also drop a stashed in-app presentation of the same id.
        val prefs = applicationContext
          .getSharedPreferences("appmint_push_presenter", MODE_PRIVATE)
        // The stash holds at most one pending presentation, so it is removed only when its amp_id
        // matches the cancelled id; a stash for another message is left in place.
        val pending = prefs.getString("pending", null)
        if (pending != null) {
          var pendingId = ""
          // Malformed stash JSON is swallowed and leaves pendingId empty, so a corrupt stash is
          // normally kept by this cancel.
          try {
            pendingId = JSONObject(pending).optString("amp_id")
          } catch (e: Exception) {
          }
          if (pendingId == ampId) {
            prefs.edit().remove("pending").remove("pending_at").apply()
          }
        }
        // Posted to PushRuntime.mainHandler, so the report runs later on that handler's thread; it
        // is sent whether or not anything was found to cancel.
        PushRuntime.mainHandler.post { PushAmpApi.ampReportCancel(ampId) }
        Log.w("AppMintPush", "push cancelled id=$ampId")
        // Remove the message from the inbox too.
        val removed = synchronized(PushInboxStore) {
          val existing = PushInboxStore.load(this)
          val kept = JSONArray()
          var found = false
          for (i in 0 until existing.length()) {
            // Entries that are not JSON objects are skipped, so they also disappear from the
            // rewritten list.
            val item = existing.optJSONObject(i) ?: continue
            if (item.optString("id") == ampId) {
              found = true
            } else {
              kept.put(item)
            }
          }
          // The messages key is rewritten only when something was removed, so a cancel for an
          // unknown id leaves storage untouched.
          if (found) {
            applicationContext.getSharedPreferences("appwright_push_inbox", MODE_PRIVATE).edit()
              .putString("messages", kept.toString()).apply()
          }
          found
        }
        // The page hears only about revocations that changed the inbox; cancelling the same id
        // twice sends one revoked event.
        if (removed) {
          // Tell the in-page inbox listener, if one is attached.
          val ev = JSONObject()
          ev.put("type", "revoked")
          ev.put("id", ampId)
          // pageListener may be null, and a listener that throws is only logged, so the cancel
          // still completes.
          try {
            PushInboxStore.pageListener?.invoke(ev.toString())
          } catch (e: Exception) {
            Log.w("PushInboxStore", "page notify failed: ${e.message}")
          }
        }
      }
      else -> { /* unknown amp_type — ignore, show nothing */ }
    }
  }

  /**
   * A payload that PushMessage.fromData cannot parse gives null, and nothing is shown or stored.
   * Bitmaps are loaded once, before any branch, and are shared by the presenter and the
   * notification builder.
   */
  private fun showAppMintPush(data: Map<String, String>, ampId: String) {
    val msg = PushMessage.fromData(data) ?: return
    val surface = msg.surface
    val bitmaps = PushRenderer.loadBitmaps(msg)
    // True once the message went to a live activity instead of the tray.
    var presentedInApp = false

    // In-app handling needs a surface other than push and a non-empty resolveInapp(); otherwise
    // presentedInApp stays false and the tray path decides.
    if (surface != "push" && msg.resolveInapp().isNotEmpty()) {
      val prefs = applicationContext.getSharedPreferences("appmint_push_presenter", MODE_PRIVATE)
      // "none" switches in-app presentation off.
      if ((prefs.getString("mode", "auto") ?: "auto") != "none") {
        val activity = PushRuntime.activityRef?.get()
        // The referenced activity may be null or finishing, and either case counts as having no
        // live activity.
        if (activity != null && !activity.isFinishing) {
          // present runs later on the main handler, but presentedInApp is set at once, so the tray
          // notification is suppressed before the presenter has even run.
          PushRuntime.mainHandler.post {
            PushPresenter.present(activity, msg, bitmaps)
          }
          presentedInApp = true
        } else if (msg.surface == "inapp") {
          // No live activity: stash the full presentation until the app is opened.
          prefs.edit().putString("pending", JSONObject().apply {
            // The stash is written back under the same amp_* keys the incoming data uses. Only
            // non-default fields are written; for example, amp_sound is stored as 0 only when
            // sound is off, and amp_timeout only when it is positive. Each new stash replaces any
            // earlier one, and pending_at records when it was written.
            put("amp_type", "show")
            put("amp_id", msg.id)
            put("amp_title", msg.title)
            put("amp_surface", msg.surface)
            if (msg.body.isNotEmpty()) put("amp_body", msg.body)
            if (msg.imageUrl.isNotEmpty()) put("amp_image", msg.imageUrl)
            if (msg.link.isNotEmpty()) put("amp_link", msg.link)
            if (msg.template.isNotEmpty()) put("amp_template", msg.template)
            if (msg.accent.isNotEmpty()) put("amp_accent", msg.accent)
            if (msg.iconUrl.isNotEmpty()) put("amp_icon", msg.iconUrl)
            // Only the first three buttons are kept and they are numbered from 1, so indices 0, 1
            // and 2 become amp_btn1, amp_btn2 and amp_btn3.
            msg.buttons.take(3).forEachIndexed { i, b ->
              put("amp_btn${i + 1}_text", b.label)
              if (b.link.isNotEmpty()) put("amp_btn${i + 1}_link", b.link)
            }
            if (!msg.sound) put("amp_sound", "0")
            if (msg.quiet) put("amp_priority", "quiet")
            if (msg.timeoutSec > 0) put("amp_timeout", msg.timeoutSec.toString())
            if (msg.group.isNotEmpty()) put("amp_group", msg.group)
            if (msg.collapse.isNotEmpty()) put("amp_collapse", msg.collapse)
            if (msg.countdownAt > 0L) put("amp_countdown", msg.countdownAt.toString())
            // Negative progress counts as unset, so a progress of 0 is still stored.
            if (msg.progress >= 0) put("amp_progress", msg.progress.toString())
            if (msg.lines.isNotEmpty()) put("amp_lines", msg.lines.joinToString("\n"))
            if (msg.badge.isNotEmpty()) put("amp_badge", msg.badge)
            if (msg.inapp.isNotEmpty()) put("amp_inapp", msg.inapp)
          }.toString()).putLong("pending_at", System.currentTimeMillis()).apply()
        }
      }
    }
    // The inbox is filled whether the message was shown in the app, stashed or sent to the tray.
    // `presented` tells the page which.
    if (surface != "push") saveToInbox(msg, ampId, presentedInApp)

    // inapp messages and messages shown in the app get no tray notification.
    if (surface == "inapp" || presentedInApp) return

    // Reached for the push surface and for other non-inapp surfaces that no live activity took. An
    // inapp message, whether presented or stashed, has already returned.
    showNotification(msg, bitmaps)
  }

  /** Puts a received message at the head of the local inbox and tells the page about it. */
  private fun saveToInbox(msg: PushMessage, ampId: String, presented: Boolean) {
    // The entry is built and merged under the same PushInboxStore lock the cancel path uses, and
    // the block returns it for the event sent afterwards. Because receivedAt and read=false are
    // always set fresh, a repeat delivery of an id comes back unread at the head.
    val entry = synchronized(PushInboxStore) {
      val item = JSONObject()
      item.put("id", ampId)
      item.put("title", msg.title)
      item.put("body", msg.body)
      item.put("imageUrl", msg.imageUrl)
      item.put("link", msg.link)
      item.put("receivedAt", System.currentTimeMillis())
      item.put("read", false)
      item.put("template", msg.resolveTemplate())
      if (msg.accent.isNotEmpty()) item.put("accent", msg.accent)
      if (msg.iconUrl.isNotEmpty()) item.put("iconUrl", msg.iconUrl)
      if (msg.buttons.isNotEmpty()) {
        val buttons = JSONArray()
        for (button in msg.buttons) {
          buttons.put(JSONObject().put("label", button.label).put("link", button.link))
        }
        item.put("buttons", buttons)
      }
      if (msg.badge.isNotEmpty()) item.put("badge", msg.badge)
      if (msg.resolveInapp().isNotEmpty()) item.put("inapp", msg.resolveInapp())
      if (msg.countdownAt > 0L) item.put("countdownAt", msg.countdownAt)
      if (msg.progress >= 0) item.put("progress", msg.progress)
      if (msg.lines.isNotEmpty()) item.put("lines", JSONArray(msg.lines))
      if (msg.collapse.isNotEmpty()) item.put("collapse", msg.collapse)
      val collapse = msg.collapse
      val existing = PushInboxStore.load(this)
      val merged = JSONArray()
      merged.put(item)
      var count = 1
      // Drop older copies of the same id or collapse key; keep at most 50 messages.
      for (i in 0 until existing.length()) {
        // An old entry survives only if its id differs and, when this message has a collapse key,
        // its collapse key differs too; an empty collapse key compares ids only. The cap counts
        // the new entry, so at most 49 older entries follow. For example, 60 stored entries with
        // no matches give 1 new entry plus 49 kept.
        val old = existing.optJSONObject(i)
        if (old != null && old.optString("id") != ampId &&
          (collapse.isEmpty() || old.optString("collapse") != collapse)) {
          if (count >= 50) break
          merged.put(old)
          count++
        }
      }
      // The merged list replaces the stored one, so entries past the cap are lost for good.
      PushInboxStore.save(this, merged)
      item
    }
    val event = JSONObject()
    event.put("type", "received")
    event.put("message", entry)
    event.put("presented", presented)
    // notifyPage is called after the synchronized block ends, so listener work does not hold the
    // inbox lock.
    PushInboxStore.notifyPage(event)
  }

  override fun onNewToken(token: String) {
    // The token is not stored here.
  }

  /** Builds and posts the tray notification for a 'show' message. */
  private fun showNotification(msg: PushMessage, bitmaps: PushRenderer.PushBitmaps) {
    // An empty title drops the notification before any channel or preference work. On Android 13
    // and later, a missing POST_NOTIFICATIONS grant does the same and is logged.
    val countdownAt = msg.countdownAt
    val title = msg.title
    val id = msg.id
    val groupKey = msg.group
    if (title.isEmpty()) return
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
      checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
      Log.w("AppMintPush", "push dropped: POST_NOTIFICATIONS not granted")
      return
    }
    val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    // pending is called as (link, index) to build tap intents: -1 for the body tap and the group
    // summary, 0 for a CTA, and the button's own index for action buttons.
    val pending = PendingIntentFactory(this, msg)

    val now = System.currentTimeMillis()
    val progressVal = msg.progress
    val buttons = msg.buttons
    val lines = msg.lines
    val plainBody = msg.body
    val image = bitmaps.image
    val avatar = bitmaps.avatar
    // PushRenderer.channelFor derives the channel id from the message and the appwright_push base,
    // and ensureChannel creates the channel before the builder references it.
    val channelId = PushRenderer.channelFor(msg, "appwright_push")
    PushRenderer.ensureChannel(this, channelId, "appwright_push", "Notifications")
    val style = msg.resolveTemplate()

    val builder = NotificationCompat.Builder(this, channelId)
    builder.setSmallIcon(R.drawable.ic_stat_push)
    builder.setContentTitle(title)
    val link = msg.link
    builder.setContentIntent(pending.invoke(link, -1))
    builder.setAutoCancel(true)
    // minimal is always low priority, even in quiet mode; otherwise quiet mode gives default and
    // everything else gets high.
    builder.setPriority(
      when {
        style == "minimal" -> NotificationCompat.PRIORITY_LOW
        msg.isQuietMode() -> NotificationCompat.PRIORITY_DEFAULT
        else -> NotificationCompat.PRIORITY_HIGH
      }
    )
    // When playsSound is false, setSilent stops this notification's own sound and vibration.
    builder.setSilent(!msg.playsSound())
    builder.setCategory(
      when (style) {
        "promo" -> NotificationCompat.CATEGORY_PROMO
        "countdown" -> NotificationCompat.CATEGORY_EVENT
        else -> NotificationCompat.CATEGORY_MESSAGE
      }
    )
    if (plainBody.isNotEmpty()) {
      builder.setContentText(plainBody)
    }
    val accentColor = msg.parseAccent()
    if (accentColor != null) builder.setColor(accentColor)
    if (groupKey.isNotEmpty()) builder.setGroup(groupKey)
    val timeoutSec = msg.timeoutSec
    // An explicit timeoutSec wins. Otherwise a countdown with a future target expires when its
    // countdown ends: with timeoutSec 0 and countdownAt = now + 90000, the timeout is 90000 ms. A
    // past target or another template gives 0, which means no timeout.
    val timeoutMs = if (timeoutSec > 0) {
      timeoutSec * 1000L
    } else if (style == "countdown" && countdownAt > now) {
      countdownAt - now
    } else {
      0L
    }
    if (timeoutMs > 0L) builder.setTimeoutAfter(timeoutMs)
    // The circle-cropped avatar is the preferred large icon; only the standard template falls back
    // to the image.
    var largeIcon = if (avatar != null) PushRenderer.circleCrop(avatar) else null

    when (style) {
      "progress" -> {
        // Negative progress means unset and shows as 0%; values above 100 are not clamped here.
        val percent = if (progressVal < 0) 0 else progressVal
        builder.setProgress(100, percent, false)
        // setOnlyAlertOnce stops later updates to the same notification from alerting again.
        builder.setOnlyAlertOnce(true)
        if (plainBody.isNotEmpty()) {
          builder.setStyle(NotificationCompat.BigTextStyle().bigText(plainBody).setBigContentTitle(title))
        }
        builder.setSubText("$percent%")
        if (largeIcon != null) builder.setLargeIcon(largeIcon)
      }
      "inbox" -> {
        val inbox = NotificationCompat.InboxStyle().setBigContentTitle(title)
        for (line in lines) inbox.addLine(line)
        // The body becomes the summary only when there are lines. With no lines it becomes the
        // single line instead, and when there is no body the collapsed text falls back to the
        // first line. setNumber gets the line count, so it is 0 when there are no lines.
        if (plainBody.isNotEmpty() && lines.isNotEmpty()) {
          inbox.setSummaryText(plainBody)
        }
        if (lines.isEmpty() && plainBody.isNotEmpty()) {
          inbox.addLine(plainBody)
        }
        builder.setStyle(inbox)
        if (lines.isNotEmpty() && plainBody.isEmpty()) {
          builder.setContentText(lines.first())
        }
        builder.setNumber(lines.size)
        if (largeIcon != null) builder.setLargeIcon(largeIcon)
      }
      "minimal" -> builder.setShowWhen(true)
      "standard" -> {
        if (plainBody.isNotEmpty()) {
          builder.setStyle(NotificationCompat.BigTextStyle().bigText(plainBody).setBigContentTitle(title))
        }
        if (largeIcon == null) {
          // For standard only, when there is no avatar, the image is cropped at ratio 1.0 with 8dp
          // corners and used as the large icon.
          largeIcon = if (image != null) PushRenderer.cropRounded(image, 1.0f, PushRenderer.dp(this, 8.0f)) else null
        }
        if (largeIcon != null) builder.setLargeIcon(largeIcon)
      }
      else -> {
        // Every style not matched above gets custom collapsed and expanded RemoteViews inside the
        // decorated frame.
        builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())

        // Collapsed custom view.
        val small = RemoteViews(packageName, R.layout.amp_push_small)
        val smallTemplate = msg.resolveTemplate()
        val smallColors = PushRenderer.colors(this, msg)
        val smallAccent = smallColors.accent
        val smallOnFill = smallColors.onFill
        val smallBanner = smallTemplate == "banner"
        small.setTextViewText(R.id.amp_small_title, title)
        // A countdown with no body shows the computed countdownCaption in the collapsed view
        // instead.
        val smallBody = if (smallTemplate == "countdown" && plainBody.isEmpty()) {
          PushRenderer.countdownCaption(msg, now)
        } else {
          plainBody
        }
        if (smallBody.isNotEmpty()) {
          val fontScale = resources.configuration.fontScale
          val bannerPadding = if (smallBanner) 12.0 else 0.0
          // The body appears only if one 14sp body line plus the title height is at most 48.
          // Because a banner adds 12 and uses a 17sp title, banner bodies drop out at smaller font
          // scales than other templates.
          val titleHeight = PushLayout.lineHeight(if (smallBanner) 17.0 else 14.0, fontScale) + bannerPadding
          // Show the body only if title and one body line fit in 48dp.
          if (PushLayout.lineHeight(14.0, fontScale) + titleHeight <= 48.0) {
            small.setTextViewText(R.id.amp_small_body, smallBody)
            small.setViewVisibility(R.id.amp_small_body, View.VISIBLE)
          }
        }
        if (smallBanner) {
          small.setViewVisibility(R.id.amp_small_fill, View.VISIBLE)
          // On a banner, fill and onFill must be non-null, because the !! unwraps throw otherwise.
          small.setInt(R.id.amp_small_fill, "setColorFilter", smallColors.fill!!)
          val verticalPadding = PushRenderer.dp(this, 10.0f)
          small.setViewPadding(
            R.id.amp_small_row, PushRenderer.dp(this, 12.0f), verticalPadding,
            PushRenderer.dp(this, 12.0f), verticalPadding
          )
          small.setTextColor(R.id.amp_small_title, smallOnFill!!)
          small.setTextColor(R.id.amp_small_body, smallOnFill)
        }
        if (msg.resolveTemplate() == "countdown" && countdownAt > now) {
          small.setViewVisibility(R.id.amp_small_timer, View.VISIBLE)
          // setChronometer takes an elapsedRealtime base, so the wall-clock gap countdownAt - now
          // is added to the current elapsedRealtime. For example, 60000 ms left with
          // elapsedRealtime at 5000 gives a base of 65000, and counting down it reaches zero at
          // countdownAt.
          small.setChronometer(R.id.amp_small_timer, countdownAt - now + SystemClock.elapsedRealtime(), null, true)
          small.setChronometerCountDown(R.id.amp_small_timer, true)
          val timerColor = smallColors.timer
          if (timerColor != null) {
            small.setTextColor(R.id.amp_small_timer, timerColor)
          }
        }
        // The collapsed promo CTA uses the first button with intent index 0, and an empty button
        // link falls back to the main link.
        if (smallTemplate == "promo" && buttons.isNotEmpty()) {
          val cta = buttons[0]
          small.setViewVisibility(R.id.amp_small_cta, View.VISIBLE)
          small.setInt(R.id.amp_small_cta_bg, "setColorFilter", smallAccent)
          small.setTextViewText(R.id.amp_small_cta_text, cta.label)
          small.setTextColor(R.id.amp_small_cta_text, ColorContrast.textColorOn(smallAccent))
          val ctaLink = cta.link
          small.setOnClickPendingIntent(
            R.id.amp_small_cta,
            pending.invoke(if (ctaLink.isEmpty()) link else ctaLink, 0)
          )
        }
        // The collapsed thumbnail prefers the rounded image over the circle-cropped avatar, and
        // either is downscaled to 40dp.
        val thumb = if (image != null) {
          PushRenderer.cropRounded(image, 1.0f, PushRenderer.dp(this, 8.0f))
        } else if (avatar != null) {
          PushRenderer.circleCrop(avatar)
        } else {
          null
        }
        if (thumb != null) {
          small.setViewVisibility(R.id.amp_small_thumb, View.VISIBLE)
          small.setImageViewBitmap(R.id.amp_small_thumb, PushRenderer.downscale(thumb, PushRenderer.dp(this, 40.0f)))
        }
        builder.setCustomContentView(small)

        // Expanded custom view.
        val badge = msg.badge
        val big = RemoteViews(packageName, R.layout.amp_push_big)
        val bigTemplate = msg.resolveTemplate()
        val bigColors = PushRenderer.colors(this, msg)
        var bigAccent = bigColors.accent
        val bigOnFill = bigColors.onFill
        val bigBanner = bigTemplate == "banner"
        val hasCta = bigTemplate == "promo" && buttons.isNotEmpty()
        val fontScale = resources.configuration.fontScale
        val bodyCount = if (plainBody.isNotEmpty()) 1 else 0
        val hasImage = image != null
        val hasBadge = badge.isNotEmpty()
        val titleLineHeight = PushLayout.lineHeight(if (bigTemplate == "banner") 17.0 else 14.0, fontScale)
        // Fixed height accumulates as follows: a banner adds 24, a badge adds an 11sp line plus
        // 10, a countdown adds a 12sp caption, a 28sp timer line and 6, and a CTA adds a 14sp line
        // plus 26. Every candidate layout must carry this height.
        var fixedHeight = if (bigTemplate == "banner") 24.0 else 0.0
        if (hasBadge) {
          fixedHeight = PushLayout.lineHeight(11.0, fontScale) + 4.0 + 6.0 + fixedHeight
        }
        if (bigTemplate == "countdown") {
          val timerHeight = PushLayout.lineHeight(28.0, fontScale) + 6.0
          fixedHeight = PushLayout.lineHeight(12.0, fontScale) + timerHeight + fixedHeight
        }
        if (hasCta) {
          fixedHeight = PushLayout.lineHeight(14.0, fontScale) + 26.0 + fixedHeight
        }
        // With an image, every image height is tried before dropping the image. Within that, a
        // two-line title comes before a one-line title, then body lines are tried as 3, 2 and 1,
        // then image heights in imageHeights order. The first combination at most 232 high wins,
        // so keeping an image beats extra text, and extra text beats a larger image.
        val bodyOptions = if (bodyCount != 0) listOf(3, 2, 1) else listOf(0)
        val imageHeights = if (hasImage) PushLayout.imageHeights else listOf(0)
        val imageOptions = if (hasImage) listOf(imageHeights, listOf(0)) else listOf(imageHeights)
        // Take the first combination of image, title and body sizes that fits in 232dp.
        val fit = run {
          for (heights in imageOptions) {
            for (titleLines in listOf(2, 1)) {
              for (bodyLines in bodyOptions) {
                for (imageHeight in heights) {
                  // A body adds its line count times the 14sp line height plus 2; an image adds
                  // its height plus 8. For example, if each line measured 20, two title lines,
                  // three body lines and image 128 give 40 + 62 + 136 = 238, which is over 232, so
                  // the next image height is tried.
                  val height = titleLines * titleLineHeight + fixedHeight +
                    (if (bodyLines > 0) PushLayout.lineHeight(14.0, fontScale) * bodyLines + 2.0 else 0.0) +
                    (if (imageHeight > 0) imageHeight + 8.0 else 0.0)
                  if (height <= 232.0) {
                    return@run PushLayout.Fit(titleLines, bodyLines, imageHeight, height)
                  }
                }
              }
            }
          }
          // If nothing fits, the fallback is one title line, one body line if there is a body, and
          // no image; its height may exceed 232.
          val bodyHeight = if (bodyCount > 0) PushLayout.lineHeight(14.0, fontScale) + 2.0 else 0.0
          PushLayout.Fit(1, bodyCount, 0, fixedHeight + titleLineHeight + bodyHeight)
        }
        if (bigBanner) {
          big.setViewVisibility(R.id.amp_big_fill, View.VISIBLE)
          big.setInt(R.id.amp_big_fill, "setColorFilter", bigColors.fill!!)
          val padding = PushRenderer.dp(this, 12.0f)
          big.setViewPadding(R.id.amp_big_col, padding, padding, padding, padding)
          big.setTextColor(R.id.amp_title, bigOnFill!!)
          big.setTextColor(R.id.amp_body, bigOnFill)
          big.setTextColor(R.id.amp_timer_caption, bigOnFill)
          // The banner title is set to 17sp, matching the 17sp used for the banner title in the
          // height estimate.
          big.setTextViewTextSize(R.id.amp_title, TypedValue.COMPLEX_UNIT_SP, 17.0f)
        }
        if (badge.isNotEmpty()) {
          // On a banner the badge background is onFill, elsewhere it is the accent, and
          // ColorContrast picks the badge text colour to suit it.
          val badgeColor = if (bigBanner) bigOnFill!! else bigAccent
          big.setViewVisibility(R.id.amp_badge_box, View.VISIBLE)
          big.setInt(R.id.amp_badge_bg, "setColorFilter", badgeColor)
          big.setTextViewText(R.id.amp_badge, badge)
          big.setTextColor(R.id.amp_badge, ColorContrast.textColorOn(badgeColor))
        }
        if (avatar != null) {
          big.setViewVisibility(R.id.amp_avatar, View.VISIBLE)
          big.setImageViewBitmap(
            R.id.amp_avatar,
            PushRenderer.downscale(PushRenderer.circleCrop(avatar), PushRenderer.dp(this, 32.0f))
          )
        }
        big.setTextViewText(R.id.amp_title, title)
        // Max lines come from the fit, so the rendered text stays within the line counts the
        // height estimate assumed.
        big.setInt(R.id.amp_title, "setMaxLines", fit.titleLines)
        val bodyLines = fit.bodyLines
        if (bodyLines > 0) {
          big.setTextViewText(R.id.amp_body, plainBody)
          big.setInt(R.id.amp_body, "setMaxLines", bodyLines)
          big.setViewVisibility(R.id.amp_body, View.VISIBLE)
        }
        // The caption shows for any countdown, but the running timer shows only while countdownAt
        // is still ahead.
        if (bigTemplate == "countdown") {
          if (msg.resolveTemplate() == "countdown" && countdownAt > now) {
            big.setViewVisibility(R.id.amp_timer, View.VISIBLE)
            big.setChronometer(R.id.amp_timer, countdownAt - now + SystemClock.elapsedRealtime(), null, true)
            big.setChronometerCountDown(R.id.amp_timer, true)
            val timerColor = bigColors.timer
            if (timerColor != null) {
              big.setTextColor(R.id.amp_timer, timerColor)
            }
          }
          big.setViewVisibility(R.id.amp_timer_caption, View.VISIBLE)
          big.setTextViewText(R.id.amp_timer_caption, PushRenderer.countdownCaption(msg, now))
        }
        val imageHeight = fit.imageHeight
        if (imageHeight > 0 && image != null) {
          // The fitted height selects one of three image views: 96 selects the medium view, 128
          // the large one, and any other value the small one. The crop ratio is 328 divided by the
          // height, so 128 gives about 2.56, with 12dp corners, and the result is downscaled to
          // 360dp.
          val imageViewId = when (imageHeight) {
            96 -> R.id.amp_image_m
            128 -> R.id.amp_image_l
            else -> R.id.amp_image_s
          }
          val cropped = PushRenderer.cropRounded(image, 328.0f / imageHeight, PushRenderer.dp(this, 12.0f))
          big.setViewVisibility(imageViewId, View.VISIBLE)
          big.setImageViewBitmap(imageViewId, PushRenderer.downscale(cropped, PushRenderer.dp(this, 360.0f)))
        }
        if (hasCta) {
          val cta = buttons[0]
          if (bigBanner) {
            // On a banner the CTA background switches to onFill, as the badge does.
            bigAccent = bigOnFill!!
          }
          big.setViewVisibility(R.id.amp_cta, View.VISIBLE)
          big.setInt(R.id.amp_cta_bg, "setColorFilter", bigAccent)
          big.setTextViewText(R.id.amp_cta_text, cta.label)
          big.setTextColor(R.id.amp_cta_text, ColorContrast.textColorOn(bigAccent))
          val ctaLink = cta.link
          big.setOnClickPendingIntent(
            R.id.amp_cta,
            pending.invoke(if (ctaLink.isEmpty()) link else ctaLink, 0)
          )
        }
        builder.setCustomBigContentView(big)
        // Countdowns turn off the when timestamp, while other custom templates keep the builder's
        // default.
        if (style == "countdown") {
          builder.setShowWhen(false)
        }
      }
    }

    // Action buttons; a promo's first button is already shown as the call to action.
    val actionIndexes = (0..buttons.size - 1).filter { !(it == 0 && msg.resolveTemplate() == "promo") }
    // Index 0 is skipped only for promo. For example, a promo with three buttons adds actions for
    // indices 1 and 2, each using its own index for its intent, and an empty link falls back to
    // the main link.
    for (index in actionIndexes) {
      val button = buttons[index]
      var target = button.link
      if (target.isEmpty()) {
        target = link
      }
      builder.addAction(0, button.label, pending.invoke(target, index))
    }
    val notification = builder.build()

    // Remember which tag belongs to which amp_id; the store is cleared when it grows past 200 entries.
    val prefs = applicationContext.getSharedPreferences("appmint_push_tags", MODE_PRIVATE)
    val editor = prefs.edit()
    // clear is queued on the same editor before the puts, so the new pair survives the reset. Each
    // message adds both a slot: key and a tag: key, so roughly 100 messages fit before a reset.
    if (prefs.all.size > 200) editor.clear()
    editor
      .putString("slot:${msg.collapseKey()}", id)
      .putString("tag:$id", msg.collapseKey())
      .apply()
    // The tag is the collapse key and the id is a shared constant, so a later message with the
    // same collapse key replaces this one in the tray.
    nm.notify(msg.collapseKey(), PushRuntime.NOTIFICATION_ID, notification)

    // A group also gets a summary notification.
    if (groupKey.isNotEmpty()) {
      // The summary uses tag g: plus the group key with fixed id 4208, so each group has one
      // summary and every new member replaces it. GROUP_ALERT_CHILDREN leaves alerting to the
      // members.
      val groupTag = "g:$groupKey"
      val gChannelId = PushRenderer.channelFor(msg, "appwright_push")
      PushRenderer.ensureChannel(this, gChannelId, "appwright_push", "Notifications")
      val summary = NotificationCompat.Builder(this, gChannelId)
      summary.setSmallIcon(R.drawable.ic_stat_push)
      summary.setContentTitle(title)
      summary.setStyle(NotificationCompat.InboxStyle())
      summary.setGroup(groupKey)
      summary.setGroupSummary(true)
      summary.setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
      summary.setAutoCancel(true)
      // The summary's tap intent uses an empty link and index -1.
      summary.setContentIntent(pending.invoke("", -1))
      val sumAccent = msg.parseAccent()
      if (sumAccent != null) summary.setColor(sumAccent)
      nm.notify(groupTag, 4208, summary.build())
    }
    Log.w("AppMintPush", "push shown id=$id template=${msg.resolveTemplate()} title=$title")
  }

  companion object {
    const val SLOT_BASE = 0
  }
}
