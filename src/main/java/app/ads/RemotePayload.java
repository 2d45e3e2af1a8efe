package app.ads;

import android.os.IInterface;

/** A binder object handed to a RemoteServiceInterface. */
public interface RemotePayload extends IInterface {
}
