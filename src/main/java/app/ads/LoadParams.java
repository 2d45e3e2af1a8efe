package app.ads;

/** What a load control is asked with: how much is buffered and whether playback is stalled on it. */
public final class LoadParams {
    public long bufferedDurationUs;
    public boolean rebuffering;
}
