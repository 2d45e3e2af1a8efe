package app.ads;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zze;

/** The ad callback's binder interface: codes 2, 3 and 4 of AdCallbackStub. */
public interface AdCallback extends IInterface {
    void onCompleted();

    void onMessage(String message);

    void onError(zze error);
}
