package app.ads;

/** A selected track, read through the group it belongs to. */
public class TrackSelection {
    public TrackGroup group;

    public TrackGroup getGroup() {
        return group;
    }
}
