package app.ads;

import android.app.PendingIntent;

/** How a connection attempt to a service ended (ConnectionResult): a status code and, maybe, the fix to start. */
public final class ConnectionOutcome {
    public final int statusCode;
    public final PendingIntent resolution;

    public ConnectionOutcome(int statusCode, PendingIntent resolution) {
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    /** A failed connection that the user can fix by starting the resolution. */
    public boolean hasResolution() {
        return statusCode != 0 && resolution != null;
    }
}
