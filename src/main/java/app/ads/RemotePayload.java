package app.ads;

import android.os.IInterface;

/**
 * An object sent to a remote service as a binder.
 */
public interface RemotePayload extends IInterface {
}
