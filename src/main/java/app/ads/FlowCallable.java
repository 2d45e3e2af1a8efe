package app.ads;

import java.util.concurrent.Callable;

/**
 * Runs a task as a Callable that gives no value.
 */
public final class FlowCallable implements Callable {
    private final Runnable task;

    public FlowCallable(BoundTask task, int unused) {
        this.task = task;
    }

    @Override
    public Object call() {
        this.task.run();
        return null;
    }
}
