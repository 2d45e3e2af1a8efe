package app.ads;

/** A CacheResultCallback bound to the task's future and request themselves. */
public final class DirectResultCallback extends CacheResultCallback {
    public final RemoteResultFuture future;
    public final CacheRequest request;

    public DirectResultCallback(RemoteResultFuture future, CacheRequest request) {
        this.future = future;
        this.request = request;
    }

    @Override
    public void onResult(Object result) {
        future.complete(result);
    }
}
