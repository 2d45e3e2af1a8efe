/*
 * Sends each payload by writing it into a fresh request parcel and passing that parcel to
 * transactOneWay with transaction code 1.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

public final class ServiceProxy extends BinderProxyBase implements RemoteServiceInterface {
    public ServiceProxy(IBinder iBinder, String descriptor) {
        super(iBinder, descriptor);
    }

    @Override
    public final void send(RemotePayload message) {
        Parcel parcel = obtainRequest();
        ParcelUtils.writeInterface(parcel, message);
        transactOneWay(1, parcel);
    }
}
