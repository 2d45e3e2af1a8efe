package app.ads;

/** What an audio track reports to the output that plays it. */
public interface AudioTrackListener {
    void onPosition(long position);

    void onPlaybackEnded();

    void onBuffering();

    void reportRenderStats();

    void onRelease();
}
