package app.ads;

import java.util.concurrent.atomic.AtomicInteger;

/** An audio output: the track listener it answers to now, its sink listener, track and playback state. */
public class AudioOutput {
    /** Tracks whose release is still under way, across all outputs. */
    public static final AtomicInteger pendingReleaseCount = new AtomicInteger();

    public AudioTrackListener currentListener;
    public SinkListener listener;
    public boolean playing;
    public boolean draining;
    public boolean drained;
    public SinkConfig sinkConfig;
    public TrackWrapper track;
    /** elapsedRealtime in ms when data was last written. */
    public long lastFeedTime;
}
