package app.ads;

/**
 * A remote service that takes payloads.
 */
public interface RemoteServiceInterface {
    void send(RemotePayload payload);
}
