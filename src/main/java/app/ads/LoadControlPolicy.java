package app.ads;

/** Decides how far a player loads ahead and when it may start playing. */
public interface LoadControlPolicy {
    void onIdle();

    void onPrepared(PlayerKey playerKey);

    void onStopped(PlayerKey playerKey);

    void onReleased(PlayerKey playerKey);

    void onTracksSelected(LoadParams params, TrackSelection[] selections);

    boolean shouldContinueLoading(LoadParams params);

    boolean shouldStartPlayback(LoadParams params);

    AllocatorApi getAllocator(PlayerKey playerKey);

    long getBackBufferDurationUs();
}
