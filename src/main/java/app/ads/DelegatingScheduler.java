package app.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Schedules work in two parts: scheduledExecutor keeps the times, and at each time the work is
 * handed to delegate to run.
 */
public final class DelegatingScheduler {
    public final Executor delegate;
    public final ScheduledExecutorService scheduledExecutor;

    public DelegatingScheduler(Executor delegate, ScheduledExecutorService scheduledExecutor) {
        this.delegate = delegate;
        this.scheduledExecutor = scheduledExecutor;
    }
}
