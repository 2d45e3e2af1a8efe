/*
 * Receives a player's audio events, which AudioEventDispatcher delivers by posting tasks on its
 * handler.
 */
package app.ads;

/** Hears a player's audio events. */
public interface AudioEventListener {
    void onPositionAdvancing(long position);

    void onUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    void onAudioTrackReleased(SinkEvent event);

    void onAudioSessionIdChanged(int audioSessionId);
}
