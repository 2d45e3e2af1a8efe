/*
 * Tests text-to-speech and audio playback driven from the page. The RecordingWebView shadow keeps
 * every evaluated script in a static list, so heard() can replay the whole sequence of appmint:tts
 * event details, not just the last one; each speech test clears that list first because it
 * outlives test instances. The speech tests call the engine's init and progress listeners by hand
 * to control when events happen. The audio test registers fake media with ShadowMediaPlayer and
 * exercises the play and pause control added to the content frame.
 */
package com.dorletec.template;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SpeechAndAudioTest.RecordingWebView.class)
public class SpeechAndAudioTest {
    /** Keeps every script sent to the page, in order. */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        /**
         * Static, so scripts accumulate across activities and tests until the list is cleared.
         */
        static final List<String> scripts = new ArrayList<>();

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            scripts.add(script);
            super.evaluateJavascript(script, callback);
        }
    }

    private final WebViewActivity main = AppStartTest.start(new Intent()).get();
    private final WebViewActivity.PageBridge page =
            (WebViewActivity.PageBridge) shadowOf(AppStartTest.webView(main)).getJavascriptInterface("AppMint");

    /** The details of the speech events the page heard. */
    private static List<String> heard() {
        List<String> details = new ArrayList<>();
        for (String script : RecordingWebView.scripts) {
            // Uses the same slicing as lastDetail: the JSON between "})(" and the closing ");".
            if (script.contains("\"appmint:tts\"")) details.add(script.substring(script.lastIndexOf("})(") + 3, script.length() - 2));
        }
        return details;
    }

    @Test
    public void pageHearsTheEngineThenEachUtteranceInOrder() {
        RecordingWebView.scripts.clear();
        page.speak("a", "Hello world");
        page.speak("b", "Bye");
        ShadowTextToSpeech engine = shadowOf(main.textToSpeech);
        // Requests made before the engine is ready are queued, so nothing has been spoken yet.
        assertTrue(engine.getSpokenTextList().isEmpty());
        engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Stepping exactly two tasks rather than idling fixes where the range events fall in the
        // expected order: after the voices and a's start events, and before b's start.
        shadowOf(getMainLooper()).runOneTask();
        shadowOf(getMainLooper()).runOneTask();
        UtteranceProgressListener progress = engine.getUtteranceProgressListener();
        // Range (6, 11) gives charLength 11 - 6 = 5, while (9, 4) gives 0, so a negative span is
        // clamped to zero and a null id is sent as "".
        progress.onRangeStart("a", 6, 11, 0);
        progress.onRangeStart(null, 9, 4, 0);
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of("Hello world", "Bye"), engine.getSpokenTextList());
        assertEquals(List.of("{\"id\":\"\",\"event\":\"voiceschanged\"}", "{\"id\":\"a\",\"event\":\"start\"}",
                "{\"id\":\"a\",\"event\":\"boundary\",\"charIndex\":6,\"charLength\":5}",
                "{\"id\":\"\",\"event\":\"boundary\",\"charIndex\":9,\"charLength\":0}",
                "{\"id\":\"b\",\"event\":\"start\"}", "{\"id\":\"a\",\"event\":\"end\"}", "{\"id\":\"b\",\"event\":\"end\"}"), heard());

        page.speak("c", "Again");
        // Once the engine is ready, a new request is spoken at once.
        assertEquals("Again", engine.getLastSpokenText());
        // An engine error is reported to the page as an error event for that id.
        progress.onError("c", TextToSpeech.ERROR_NETWORK);
        assertEquals("{\"id\":\"c\",\"event\":\"error\"}", heard().get(heard().size() - 1));
    }

    @Test
    public void engineFailureAnswersQueuedRequestsAndDropsTheEngine() {
        RecordingWebView.scripts.clear();
        page.speak("a", "Hello");
        page.speak("b", "Bye");
        TextToSpeech failed = main.textToSpeech;
        shadowOf(failed).getOnInitListener().onInit(TextToSpeech.ERROR);
        shadowOf(getMainLooper()).idle();
        // Each queued request is answered with an error event, in the order it was made.
        assertEquals(List.of("{\"id\":\"a\",\"event\":\"error\"}", "{\"id\":\"b\",\"event\":\"error\"}"), heard());
        // The logged status -1 is the ERROR value passed to onInit.
        assertTrue(ShadowLog.getLogsForTag("WebViewActivity").stream().anyMatch(l -> l.msg.equals("TTS engine init failed: status=-1")));
        // The failed engine is dropped, and the next speak creates a new one.
        assertNull(main.textToSpeech);
        page.speak("c", "Again");
        assertNotSame(failed, main.textToSpeech);
    }

    @Test
    public void playPauseControlTogglesTheAudio() {
        String url = "https://audio.example/song.mp3";
        // Registers 60,000 ms of media with no preparation delay, so the player can prepare at
        // once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        page.playAudio(url);
        shadowOf(getMainLooper()).idle();
        MediaPlayer player = main.mediaPlayer;
        // The play and pause control is the content frame's second child.
        TextView control = (TextView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(1);
        assertTrue(player.isPlaying());
        // While playing the label reads "||", and while paused it reads ">".
        assertEquals("||", control.getText().toString());
        control.performClick();
        assertFalse(player.isPlaying());
        assertEquals(">", control.getText().toString());
        control.performClick();
        assertTrue(player.isPlaying());
        assertEquals("||", control.getText().toString());

        String missing = "https://audio.example/gone.mp3";
        // Makes setting this source throw IOException.
        ShadowMediaPlayer.addException(DataSource.toDataSource(missing), new IOException("not found"));
        page.playAudio(missing);
        // A source that fails to load leaves no player.
        assertNull(main.mediaPlayer);
        // The test expects the label to read "||" after a click made with no player.
        control.performClick();
        assertEquals("||", control.getText().toString());
    }
}
