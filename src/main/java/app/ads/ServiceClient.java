package app.ads;

import android.os.RemoteException;

/** The connection to a remote service. */
public interface ServiceClient {
    /** The service's binder interface; throws when the connection is gone. */
    Object getService() throws RemoteException;
}
