package app.ads;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * A chain step whose result comes later, as a future.
 */
public interface AsyncFunction {
    ListenableFuture apply(Object input) throws Exception;
}
