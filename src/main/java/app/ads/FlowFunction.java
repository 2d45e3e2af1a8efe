package app.ads;

import java.util.concurrent.ExecutionException;
import java.util.function.Function;

/**
 * Maps a step's result to the value of a future that is already done.
 */
public final class FlowFunction implements Function {
    private final ReadyFuture value;

    public FlowFunction(int unused, ReadyFuture value) {
        this.value = value;
    }

    @Override
    public Object apply(Object result) {
        try {
            return FutureOps.getDone(this.value);
        } catch (ExecutionException e) {
            throw new IllegalStateException(e.getCause());
        }
    }
}
