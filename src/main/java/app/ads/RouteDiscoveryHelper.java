/*
 * Calls build on a RouteDiscoveryPreference.Builder and discards the built preference.
 */
package app.ads;

import android.media.RouteDiscoveryPreference;

public final class RouteDiscoveryHelper {
    public static void build(RouteDiscoveryPreference.Builder builder) {
        builder.build();
    }
}
