package app.ads;

/** A group of tracks of one type (0 default, 1 audio, 2 video, 3 text, 5 metadata, 6 camera motion). */
public final class TrackGroup {
    public int trackType;
}
