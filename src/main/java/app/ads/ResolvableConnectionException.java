/*
 * Exception carrying a ConnectionResult. The constructor passes hasResolution() and an error text
 * to a requirement check before storing the result, and a null result throws on that first call.
 */
package app.ads;

import com.google.android.gms.common.ConnectionResult;

public final class ResolvableConnectionException extends Exception {
    public final ConnectionResult connectionResult;

    public ResolvableConnectionException(ConnectionResult connectionResult) {
        KotlinChecks.require(connectionResult.hasResolution(), "ResolvableConnectionException can only be created with a connection result containing a resolution.");
        this.connectionResult = connectionResult;
    }
}
