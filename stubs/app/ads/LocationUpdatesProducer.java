// Stand-in for the Capacitor geolocation plug-in's location-updates block (IONGLOCController's callbackFlow):
// it sends each location from Android's LocationManager as a ResultBox into its FlowChannel, and a
// LocationError.WatchError when the updates can't start or their provider is turned off.
package app.ads;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import kotlin.jvm.functions.Function2;

public final class LocationUpdatesProducer implements Function2 {
    private final LocationController controller;
    private final String id;
    private final LocationOptions options;
    private final boolean highAccuracy;

    /** completion is null: this is a lambda value; each collect hands invoke its own. */
    public LocationUpdatesProducer(LocationController controller, String id, LocationOptions options,
            boolean highAccuracy, CoroutineContinuation<?> completion) {
        this.controller = controller;
        this.id = id;
        this.options = options;
        this.highAccuracy = highAccuracy;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        FlowChannel channel = (FlowChannel) scope;
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                channel.send(new ResultBox<>(location));
            }

            @Override
            public void onProviderDisabled(String provider) {
                channel.send(watchError("Location provider " + provider + " was turned off"));
            }
        };
        controller.watches.put(id, channel);
        try {
            controller.manager.requestLocationUpdates(
                    highAccuracy ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER,
                    0L, 0f, listener, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            channel.send(watchError(e.getMessage()));
        }
        return channel.awaitClose(() -> {
            controller.manager.removeUpdates(listener);
            controller.watches.remove(id, channel);
        }, (CoroutineContinuation<Object>) completion);
    }

    private static ResultBox<Location> watchError(String message) {
        return new ResultBox<>(ResultSupport.failureOf(new LocationError.WatchError(message)));
    }
}
