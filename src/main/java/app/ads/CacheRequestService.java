package app.ads;

import android.os.IInterface;
import android.os.RemoteException;

/** The remote ad cache: looks a response up by the request's cache key or by URL. */
public interface CacheRequestService extends IInterface {
    void requestByKey(CacheRequest request, CacheResultCallback callback) throws RemoteException;

    void requestByUrl(String url, CacheResultCallback callback) throws RemoteException;
}
