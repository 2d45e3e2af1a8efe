package app.ads;

import android.os.Bundle;
import com.google.android.gms.common.ConnectionResult;

/** A request that runs once its remote service connects; the outcome goes to future. */
public abstract class RemoteClientTask {
    public final Object lock = new Object();
    public boolean connected;
    public ServiceClient client;
    public CacheRequest request;
    public final RemoteResultFuture future = new RemoteResultFuture();

    public abstract void onConnected(Bundle connectionHint);

    public abstract void onConnectionFailed(ConnectionResult result);
}
