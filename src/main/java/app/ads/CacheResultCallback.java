package app.ads;

/** Where the remote cache sends its answer. */
public abstract class CacheResultCallback {
}
