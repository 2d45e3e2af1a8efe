package app.ads;

/** An audio output's configuration: bytes a frame (-1 when not known) and its track's parameters. */
public final class SinkConfig {
    public int frameSize;
    public TrackConfig trackParams;
}
