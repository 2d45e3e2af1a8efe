package app.ads;

import android.media.AudioTrack;

/** The platform audio track an output writes to. */
public final class TrackWrapper {
    public AudioTrack audioTrack;
}
