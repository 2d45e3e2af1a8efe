package app.ads;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

/** The Play services version this app is built against: the least the device must have. */
public final class PlayServicesVersion {
    public static final int MIN_VERSION = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;

    private PlayServicesVersion() {
    }
}
