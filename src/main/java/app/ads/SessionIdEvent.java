package app.ads;

/** Tells a listener the new audio session id. */
public final class SessionIdEvent {
    public final int audioSessionId;

    public SessionIdEvent(int audioSessionId) {
        this.audioSessionId = audioSessionId;
    }

    public void invoke(AudioEventListener listener) {
        listener.onAudioSessionIdChanged(audioSessionId);
    }
}
