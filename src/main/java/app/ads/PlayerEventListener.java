/*
 * Receives audio track callbacks for an AudioOutput and forwards them to that output's renderer.
 * Every callback except onRelease first checks that this listener is still the output's
 * currentListener, so callbacks from a replaced listener are ignored. Events for the renderer's
 * event dispatcher are posted on the dispatcher's handler and are dropped when that handler is
 * null. Wake-ups are called directly, and the drained flag is set on the output itself.
 */
package app.ads;

import android.os.Handler;
import android.os.SystemClock;

public final class PlayerEventListener implements AudioTrackListener {
    public final AudioOutput player;
    public final TrackConfig config;

    public PlayerEventListener(AudioOutput player, TrackConfig config) {
        this.player = player;
        this.config = config;
    }

    @Override
    public void onPositionAdvancing(final long position) {
        final AudioOutput output = this.player;
        // equals is not overridden here, so this is an identity check against the output's current
        // listener.
        if (!equals(output.currentListener)) {
            return;
        }
        final SinkListener listener = output.listener;
        if (listener == null) {
            return;
        }
        AudioPlaybackRenderer renderer = listener.renderer;
        // The discontinuity flag is set before the handler check, so it is raised even when no
        // position update can be posted.
        renderer.positionDiscontinuity = true;
        final AudioEventDispatcher dispatcher = renderer.eventDispatcher;
        Handler handler = dispatcher.handler;
        if (handler == null) {
            return;
        }
        handler.post(new PositionUpdate(dispatcher, position));
    }

    @Override
    public void onDataRequest() {
        AudioOutput output = this.player;
        if (equals(output.currentListener)) {
            SinkListener listener = output.listener;
            // The renderer is woken only while the output is playing and a wakeUpCallback is set.
            if (listener != null && output.playing) {
                WakeUpCallback wakeUpCallback = listener.renderer.wakeUpCallback;
                if (wakeUpCallback != null) {
                    wakeUpCallback.onWakeUp();
                }
            }
        }
    }

    @Override
    public void onPresentationEnded() {
        AudioOutput output = this.player;
        if (equals(output.currentListener)) {
            // drained is set only after draining was requested.
            if (output.draining) {
                output.drained = true;
            }
        }
    }

    @Override
    public void onUnderrun() {
        int bufferSize;
        long durationUs;
        AudioOutput output = this.player;
        if (!equals(output.currentListener)) {
            return;
        }
        SinkListener listener = output.listener;
        if (listener == null) {
            return;
        }
        SinkConfig sinkConfig = output.sinkConfig;
        int frameSize = sinkConfig.frameSize;
        // A frameSize of -1 yields the sentinel duration TIME_UNSET
        // instead of a division.
        if (frameSize == -1) {
            durationUs = TimeUtil.TIME_UNSET;
        } else {
            // The buffer length in frames is bufferSize divided by frameSize, truncated. For
            // example, 17640 bytes at 4 bytes per frame is 4410 frames, which framesToUs converts
            // using the track's sample rate.
            long frames = sinkConfig.trackParams.bufferSize / frameSize;
            TrackWrapper track = output.track;
            durationUs = TimeUtil.framesToUs(track.audioTrack.getSampleRate(), frames);
        }
        long lastFeedTime = output.lastFeedTime;
        // Milliseconds since lastFeedTime on the elapsedRealtime clock.
        long elapsedRealtime = SystemClock.elapsedRealtime() - lastFeedTime;
        bufferSize = output.sinkConfig.trackParams.bufferSize;
        AudioEventDispatcher dispatcher = listener.renderer.eventDispatcher;
        long durationMs = TimeUtil.usToMs(durationUs);
        Handler handler = dispatcher.handler;
        if (handler == null) {
            return;
        }
        handler.post(new UnderrunTask(dispatcher, bufferSize, durationMs, elapsedRealtime));
    }

    @Override
    public void onRelease() {
        // The shared pending-release counter is decremented before any null check, so it runs even
        // when there is no listener or handler.
        AudioOutput.pendingReleaseCount.getAndDecrement();
        SinkListener listener = this.player.listener;
        if (listener != null) {
            int encoding = this.config.encoding;
            SinkEvent event = new SinkEvent(13);
            AudioEventDispatcher dispatcher = listener.renderer.eventDispatcher;
            Handler handler = dispatcher.handler;
            if (handler == null) {
                return;
            }
            handler.post(new DispatchTask(15, dispatcher, event));
        }
    }
}
