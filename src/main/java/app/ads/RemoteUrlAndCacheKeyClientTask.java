/*
 * Task for a remote service that, once connected, sends either a cache-key request or a URL
 * request and fails its future in every other case. A feature flag picks the callback: a
 * DirectResultCallback given the future and request, or a TaskResultCallback given this task. A
 * failed connection also fails the future. The lock and the connected flag make the body of
 * onConnected run at most once.
 */
package app.ads;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.common.ConnectionResult;

public final class RemoteUrlAndCacheKeyClientTask extends RemoteClientTask {
    public String url;
    public int requestType;

    @Override
    public final void onConnected(Bundle connectionHint) {
        synchronized (this.lock) {
            // The flag is checked and set under the lock, so a repeated onConnected returns right
            // away.
            if (this.connected) {
                return;
            }
            this.connected = true;
            try {
                int i = this.requestType;
                // requestType 2 sends the stored request object and 3 sends url; any other value
                // falls through and fails the future.
                if (i == 2) {
                    CacheRequestService service = (CacheRequestService) this.client.getService();
                    CacheRequest request = this.request;
                    FeatureFlag flag = FeatureFlags.DIRECT_CALLBACK_ENABLED;
                    service.requestByKey(request, ((Boolean) zzba.zzc().getFlag(flag)).booleanValue() ? new DirectResultCallback(this.future, this.request) : new TaskResultCallback(this));
                    return;
                }
                if (i == 3) {
                    CacheRequestService service2 = (CacheRequestService) this.client.getService();
                    String str = this.url;
                    FeatureFlag flag2 = FeatureFlags.DIRECT_CALLBACK_ENABLED;
                    service2.requestByUrl(str, ((Boolean) zzba.zzc().getFlag(flag2)).booleanValue() ? new DirectResultCallback(this.future, this.request) : new TaskResultCallback(this));
                    return;
                }
                this.future.failWith(new RemoteTaskException(1));
            } catch (IllegalArgumentException | RemoteException unused) {
                this.future.failWith(new RemoteTaskException(1));
            } catch (Throwable throwable) {
                zzt.zzh().reportError("RemoteUrlAndCacheKeyClientTask.onConnected", throwable);
                this.future.failWith(new RemoteTaskException(1));
            }
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        zzo.zzd("Cannot connect to remote service, fallback to local instance.");
        RemoteTaskException exception = new RemoteTaskException(1);
        this.future.failWith(exception);
    }
}
