package app.ads;

/** A request to the remote ad cache; the task only hands it on. */
public final class CacheRequest {
}
