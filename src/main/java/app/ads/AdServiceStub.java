package app.ads;

import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;

public abstract class AdServiceStub extends BinderBase implements AdCallback {

  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
    switch (code) {
      case 2:
        ((AdCallbackImpl) this).onCompleted();
        reply.writeNoException();
        break;

      case 3:
        String title = data.readString();
        ParcelUtils.enforceNoData(data);
        ((AdCallbackImpl) this).onMessage(title);
        reply.writeNoException();
        break;

      case 4:
        zze request = (zze) ParcelUtils.readParcelable(data, zze.CREATOR);
        ParcelUtils.enforceNoData(data);
        ((AdCallbackImpl) this).onError(request);
        reply.writeNoException();
        break;

      default:
        return false;
    }

    return true;
  }

  public AdServiceStub(String descriptor) {
    super(descriptor);
  }
}
