package app.ads;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.function.Function;

/**
 * The future of FutureOps.catching. It runs as the input's listener: the input's value passes
 * through, a failure of the caught type goes through the fallback, and any other failure or a
 * cancellation ends here unchanged.
 */
public final class CatchingFuture extends FluentTask implements Runnable {
    private final ListenableFuture input;
    private final Class caught;
    private final Function fallback;

    public CatchingFuture(ListenableFuture input, Class caught, Function fallback) {
        this.input = input;
        this.caught = caught;
        this.fallback = fallback;
    }

    @Override
    public final void run() {
        Throwable failure;
        try {
            set(FutureOps.getDone(input));
            return;
        } catch (ExecutionException e) {
            failure = e.getCause();
        } catch (CancellationException e) {
            cancel(false);
            return;
        }
        if (!caught.isInstance(failure)) {
            setException(failure);
            return;
        }
        try {
            set(fallback.apply(failure));
        } catch (Throwable t) {
            setException(t);
        }
    }
}
