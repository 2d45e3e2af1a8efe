/*
 * Turns incoming binder calls into calls on the subclass: code 2 to onCompleted, code 3 to
 * onMessage and code 4 to onError, each followed by a no-exception reply.
 */
package app.ads;

import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;

public abstract class AdCallbackStub extends BinderBase implements AdCallback {

  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
    switch (code) {
      case 2:
        onCompleted();
        reply.writeNoException();
        break;

      case 3:
        String message = data.readString();
        // The argument is read and the rest of the parcel checked before the subclass is called.
        ParcelUtils.enforceNoData(data);
        onMessage(message);
        reply.writeNoException();
        break;

      case 4:
        zze error = (zze) ParcelUtils.readParcelable(data, zze.CREATOR);
        ParcelUtils.enforceNoData(data);
        onError(error);
        reply.writeNoException();
        break;

      default:
        // An unknown code returns false, so the call counts as not handled.
        return false;
    }

    return true;
  }

  public AdCallbackStub(String descriptor) {
    super(descriptor);
  }
}
