package app.ads;

import android.os.IInterface;

/** A remote service that takes payloads one way. */
public interface RemoteServiceInterface extends IInterface {
    void send(RemotePayload payload);
}
