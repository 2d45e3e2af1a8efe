package app.ads;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

/**
 * Runs a task and hands out the future of its result.
 */
public interface TaskRunner {
    ListenableFuture submit(Callable task);
}
