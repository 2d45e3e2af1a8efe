package app.ads;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.function.Function;

/**
 * Builds future chains: each step is a listener of the future before it and runs on the executor
 * it is given.
 */
public final class FutureOps {

    private FutureOps() {}

    public static ListenableFuture submit(Callable callable, ExecutorService executor) {
        BlockingTask task = new BlockingTask(callable);
        executor.execute(task);
        return task;
    }

    public static TransformedFuture transformAsync(ListenableFuture input, AsyncFunction function, Executor executor) {
        TransformedFuture output = new TransformedFuture(input, function);
        input.addListener(output, executor);
        return output;
    }

    public static TransformedFuture transform(ListenableFuture input, Function function, Executor executor) {
        return transformAsync(input, value -> immediate(function.apply(value)), executor);
    }

    public static CatchingFuture catching(ListenableFuture input, Class caught, Function fallback, Executor executor) {
        CatchingFuture output = new CatchingFuture(input, caught, fallback);
        input.addListener(output, executor);
        return output;
    }

    public static ReadyFuture immediate(Object value) {
        return new ReadyFuture(value);
    }

    // The result of a future that is done, read without giving up on an interrupt; the interrupt
    // is kept for the caller.
    static Object getDone(Future future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
