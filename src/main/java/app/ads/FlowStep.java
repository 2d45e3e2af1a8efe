package app.ads;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/**
 * One step of a {@link RenderFlow}: its stage, an optional label, the future that lets it start,
 * the steps it depends on and the future of its result.
 */
public final class FlowStep {
    public final RenderFlow flow;
    public final Object stage;
    public final String label;
    public final ListenableFuture trigger;
    public final List dependencies;
    public final ListenableFuture result;

    public FlowStep(RenderFlow flow, Object stage, String label, ListenableFuture trigger, List dependencies,
            ListenableFuture result) {
        this.flow = flow;
        this.stage = stage;
        this.label = label;
        this.trigger = trigger;
        this.dependencies = dependencies;
        this.result = result;
    }

    /** The step's outcome: its result once its trigger has fired; a failed trigger or result fails it. */
    public ListenableFuture complete() {
        return FutureOps.transformAsync(this.trigger, triggered -> this.result, DirectRunner.INSTANCE);
    }
}
