package app.ads;

/** Reads one elementary stream out of the packets of a container and writes its samples to a track. */
public interface StreamReader {
    void reset();

    void createTracks(OutputProvider output, TrackIdGenerator idGenerator);

    void packetStarted(int flags, long timeUs);

    void packetFinished(boolean dataAlignmentIndicator);

    void consume(ParsableBuffer data);
}
