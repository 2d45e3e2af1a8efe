package app.ads;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collections;

/**
 * A render as a chain of steps, each step a stage with the future of its result.
 */
public final class RenderFlow {
    /** The trigger of a step that may start at once. */
    public static final ReadyFuture readyFuture = FutureOps.immediate(null);

    /** The step of the given stage whose result is the given future. */
    public FlowStep next(ListenableFuture result, RenderStage stage) {
        return new FlowStep(this, stage, null, readyFuture, Collections.EMPTY_LIST, result);
    }
}
