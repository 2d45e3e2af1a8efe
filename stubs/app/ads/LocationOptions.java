// Stand-in for the Capacitor geolocation plug-in's location options (IONGLOCLocationOptions).
package app.ads;

public final class LocationOptions {
    /** The longest wait, in milliseconds, for each location update. */
    public final long timeout;

    public LocationOptions(long timeout) {
        this.timeout = timeout;
    }
}
