/*
 * Hands out sequential track ids and their string forms; generateNewId must run before ids are
 * read, and checkInitialized enforces that.
 */
package app.ads;

/** Numbers the tracks of a stream 0, 1, 2 ... */
public final class TrackIdGenerator {
    private static final int ID_UNSET = Integer.MIN_VALUE;

    public int trackId = ID_UNSET;
    public String formatId;

    public void generateNewId() {
        // The first call gives 0, and later calls give 1, 2, and so on.
        trackId = trackId == ID_UNSET ? 0 : trackId + 1;
        formatId = Integer.toString(trackId);
    }

    public void checkInitialized() {
        if (trackId == ID_UNSET) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
    }
}
