/*
 * Mutable holder for a track format's id, label, MIME type, input size, audio channel count and
 * sample rate, and track position; the two setters return the builder so calls can chain.
 */
package app.ads;

/** Collects a track format's values; {@code new TrackFormat(builder)} fixes them. */
public final class FormatBuilder {
    public String id;
    public String label;
    public String sampleMimeType;
    public int maxInputSize;
    public int channelCount;
    public int sampleRate;
    public String trackId;
    public int trackIndex;

    public FormatBuilder setLabel(String label) {
        this.label = label;
        return this;
    }

    public FormatBuilder setSampleMimeType(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
        return this;
    }
}
