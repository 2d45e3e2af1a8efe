/*
 * Hands the cache result to the task's future, so that whoever waits on that future gets it.
 */
package app.ads;

/** A CacheResultCallback that goes through its task. */
public final class TaskResultCallback extends CacheResultCallback {
    public final RemoteUrlAndCacheKeyClientTask task;

    public TaskResultCallback(RemoteUrlAndCacheKeyClientTask task) {
        this.task = task;
    }

    @Override
    public void onResult(Object result) {
        task.future.complete(result);
    }
}
