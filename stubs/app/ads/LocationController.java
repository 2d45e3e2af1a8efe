// Stand-in for the Capacitor geolocation plug-in's location controller (IONGLOCController): it keeps the
// running location watches by id; their updates come from Android's LocationManager.
package app.ads;

import android.content.Context;
import android.location.LocationManager;

import java.util.HashMap;
import java.util.Map;

public final class LocationController {
    final LocationManager manager;
    final Map<String, FlowChannel> watches = new HashMap<>();

    public LocationController(Context context) {
        this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Ends watch id: its location updates stop and its flow ends after what it already sent. fromError says
     * the watch's own error ended it; both ways end it alike. False when no such watch runs.
     */
    public boolean clearWatch(String id, boolean fromError) {
        FlowChannel watch = watches.get(id);
        return watch != null && watch.close(null);
    }
}
