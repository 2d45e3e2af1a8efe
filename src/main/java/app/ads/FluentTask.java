package app.ads;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * A future that steps of a chain are hung on.
 */
public abstract class FluentTask extends AsyncFuture {

    public static FluentTask from(ListenableFuture future) {
        return future instanceof FluentTask ? (FluentTask) future : new ListenableFutureWrapper(future);
    }
}
