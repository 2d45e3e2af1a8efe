package app.ads;

/** An audio track's parameters: its encoding and its buffer size in bytes. */
public final class TrackConfig {
    public int encoding;
    public int bufferSize;
}
