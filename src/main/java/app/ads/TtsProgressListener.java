/*
 * Forwards text-to-speech progress from UtteranceProgressListener to a WebViewActivity. Start,
 * done and both error callbacks go through sendTtsEvent with the event names start, end and error.
 * Word-boundary progress is built here as JSON and dispatched to the page as an appmint:tts event.
 */
package app.ads;

import android.speech.tts.UtteranceProgressListener;

import com.dorletec.template.WebViewActivity;

import org.json.JSONObject;

public final class TtsProgressListener extends UtteranceProgressListener {
    public final WebViewActivity activity;

    public TtsProgressListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override // android.speech.tts.UtteranceProgressListener
    public final void onDone(String utteranceId) {
        WebViewActivity webViewActivity = this.activity;
        boolean initialized = WebViewActivity.initialized;
        webViewActivity.sendTtsEvent(utteranceId, "end");
    }

    @Override // android.speech.tts.UtteranceProgressListener
    public final void onError(String utteranceId) {
        WebViewActivity webViewActivity = this.activity;
        boolean initialized = WebViewActivity.initialized;
        webViewActivity.sendTtsEvent(utteranceId, "error");
    }

    @Override // android.speech.tts.UtteranceProgressListener
    public final void onRangeStart(String utteranceId, int start, int end, int frame) {
        // JSONObject.put can throw the checked JSONException; the catch rethrows it unchanged
        // because onRangeStart cannot declare it.
        try {
            // A null utteranceId becomes an empty string so the id key is always present;
            // charIndex is the start offset.
            JSONObject event = new JSONObject().put("id", utteranceId == null ? "" : utteranceId).put("event", "boundary").put("charIndex", start);
            // charLength is end minus start, clamped at zero: start 4 and end 9 give 5, while a
            // reversed range with start 9 and end 4 gives 0 rather than -5.
            int length = end - start;
            if (length < 0) {
                length = 0;
            }
            JSONObject eventWithLength = event.put("charLength", length);
            WebViewActivity webViewActivity = this.activity;
            String json = eventWithLength.toString();
            KotlinChecks.requireValue(json, "toString(...)");
            boolean initialized = WebViewActivity.initialized;
            // The dispatched payload looks like
            // {"id":"u1","event":"boundary","charIndex":4,"charLength":5}.
            webViewActivity.dispatchJsEvent("appmint:tts", "onAppMintTts", json);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // android.speech.tts.UtteranceProgressListener
    public final void onStart(String utteranceId) {
        WebViewActivity webViewActivity = this.activity;
        boolean initialized = WebViewActivity.initialized;
        webViewActivity.sendTtsEvent(utteranceId, "start");
    }

    @Override // android.speech.tts.UtteranceProgressListener
    public final void onError(String utteranceId, int errorCode) {
        WebViewActivity webViewActivity = this.activity;
        boolean initialized = WebViewActivity.initialized;
        webViewActivity.sendTtsEvent(utteranceId, "error");
    }

    // Rethrows checked exceptions unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves unchanged; the
        // RuntimeException return type only lets the caller write throw.
        throw (T) thrown;
    }
}
