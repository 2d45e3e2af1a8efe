package app.ads;

/** Where the remote cache sends its answer. */
public abstract class CacheResultCallback {
    /** The cache's answer to the request. */
    public abstract void onResult(Object result);
}
