package app.ads;

/** The format of a track's samples, as a fixed copy of a {@link FormatBuilder}. */
public final class TrackFormat {
    public final String id;
    public final String label;
    public final String sampleMimeType;
    public final int maxInputSize;
    public final int channelCount;
    public final int sampleRate;
    public final String trackId;
    public final int trackIndex;

    public TrackFormat(FormatBuilder builder) {
        id = builder.id;
        label = builder.label;
        sampleMimeType = builder.sampleMimeType;
        maxInputSize = builder.maxInputSize;
        channelCount = builder.channelCount;
        sampleRate = builder.sampleRate;
        trackId = builder.trackId;
        trackIndex = builder.trackIndex;
    }
}
