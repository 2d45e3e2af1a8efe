package app.ads;

/** A renderer as the player messages it (message 10 sets the audio session id). */
public interface RendererTarget {
    int getTrackType();

    void handleMessage(int messageType, Object payload);
}
