package app.ads;

import android.speech.tts.TextToSpeech;
import android.util.Log;

import com.dorletec.template.WebViewActivity;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;

/**
 * Result runnable for the TTS engine-initialisation callback. On success marks the
 * engine ready, installs the progress listener and flushes queued speak calls; on
 * failure fires an error event for each queued request and drops the engine.
 */
public final class TtsInitRunnable implements Runnable {

  public final int status;
  public final WebViewActivity activity;

  public TtsInitRunnable(int status, WebViewActivity activity) {
    this.status = status;
    this.activity = activity;
  }

  @Override
  public final void run() {
    WebViewActivity owner = this.activity;
    int status = this.status;
    if (status == TextToSpeech.SUCCESS) {
      owner.ttsReady = true;
      TextToSpeech tts = owner.textToSpeech;
      if (tts != null) {
        tts.setOnUtteranceProgressListener(new TtsProgressListener(owner));
      }
      owner.sendTtsEvent("", "voiceschanged");
      Iterable queued;
      synchronized (owner.pendingSpeech) {
        queued = CollectionsKt.toList(owner.pendingSpeech);
        owner.pendingSpeech.clear();
      }
      Iterator iterator = queued.iterator();
      while (iterator.hasNext()) {
        owner.speak((WebViewActivity.SpeechRequest) iterator.next());
      }
      return;
    }
    Log.e("WebViewActivity", "TTS engine init failed: status=" + status);
    Iterable queued;
    synchronized (owner.pendingSpeech) {
      queued = CollectionsKt.toList(owner.pendingSpeech);
      owner.pendingSpeech.clear();
    }
    Iterator iterator = queued.iterator();
    while (iterator.hasNext()) {
      WebViewActivity.SpeechRequest request = (WebViewActivity.SpeechRequest) iterator.next();
      owner.sendTtsEvent(request.utteranceId, "error");
    }
    owner.textToSpeech = null;
  }
}
