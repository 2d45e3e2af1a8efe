// Stands in for Play services' availability check (GoogleApiAvailabilityLight.isGooglePlayServicesAvailable): it reads
// the installed Play services package, without Google's signature check.
package app.ads;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class PlayServicesAvailability {
    public static final PlayServicesAvailability INSTANCE = new PlayServicesAvailability();

    private PlayServicesAvailability() {
    }

    /** ConnectionResult codes: 0 installed at minVersion or later, 2 older, 1 missing. */
    public int getStatus(Context context, int minVersion) {
        try {
            PackageInfo gms = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return gms.versionCode < minVersion ? 2 : 0;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
