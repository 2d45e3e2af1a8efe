// Stand-in for the Capacitor geolocation plug-in's errors (IONGLOCException).
package app.ads;

public abstract class LocationError extends Exception {
    LocationError(String message) {
        super(message);
    }

    /** The watch can give no more locations. */
    public static final class WatchError extends LocationError {
        public WatchError(String message) {
            super(message);
        }
    }

    /** No location came within the timeout. */
    public static final class Timeout extends LocationError {
        public Timeout(long timeout) {
            super("No location within " + timeout + " ms");
        }
    }
}
