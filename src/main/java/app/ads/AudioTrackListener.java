package app.ads;

/** What an audio track reports to the output that plays it. */
public interface AudioTrackListener {
    void onPositionAdvancing(long position);

    void onDataRequest();

    void onPresentationEnded();

    void onUnderrun();

    void onRelease();
}
