// Stands in for Play services' availability check (GoogleApiAvailabilityLight.isGooglePlayServicesAvailable): it reads
// the installed Play services package, without Google's signature check.
package app.ads;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

public final class PlayServicesAvailability {
    public static final PlayServicesAvailability INSTANCE = new PlayServicesAvailability();

    private PlayServicesAvailability() {
    }

    /** SUCCESS when installed at minVersion or later, SERVICE_VERSION_UPDATE_REQUIRED when older, SERVICE_MISSING when missing. */
    public int isGooglePlayServicesAvailable(Context context, int minVersion) {
        try {
            PackageInfo gms = context.getPackageManager().getPackageInfo(GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_PACKAGE, 0);
            return gms.versionCode < minVersion ? ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED : ConnectionResult.SUCCESS;
        } catch (PackageManager.NameNotFoundException e) {
            return ConnectionResult.SERVICE_MISSING;
        }
    }
}
