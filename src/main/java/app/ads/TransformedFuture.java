package app.ads;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/**
 * The future of FutureOps.transform and transformAsync. It runs as the input's listener: the
 * input's value goes through the function, and this future takes the outcome of the future the
 * function gives. An input failure or cancellation, or a failing function, ends here unchanged.
 */
public final class TransformedFuture extends FluentTask implements Runnable {
    private final ListenableFuture input;
    private final AsyncFunction function;

    public TransformedFuture(ListenableFuture input, AsyncFunction function) {
        this.input = input;
        this.function = function;
    }

    @Override
    public final void run() {
        if (isDone()) {
            return;
        }
        Object value;
        try {
            value = FutureOps.getDone(input);
        } catch (ExecutionException | CancellationException e) {
            setFrom(input);
            return;
        }
        try {
            ListenableFuture next = function.apply(value);
            next.addListener(() -> setFrom(next), DirectRunner.INSTANCE);
        } catch (Throwable t) {
            setException(t);
        }
    }
}
