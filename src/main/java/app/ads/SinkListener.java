package app.ads;

/** Passes an audio output's reports to the renderer that feeds it. */
public final class SinkListener {
    public AudioPlaybackRenderer renderer;
}
