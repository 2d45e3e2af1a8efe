/*
 * Defers a fixed-rate schedule until start is called. Until then it only keeps the task and the
 * timing. On start it wraps the task with the completion callback and the scheduler and hands the
 * wrapper to the scheduler's scheduled executor.
 */
package app.ads;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledTask implements ScheduledFutureTask.Starter {
    public final DelegatingScheduler scheduler;
    public final Runnable task;
    public final long initialDelay;
    public final long period;
    public final TimeUnit unit;

    public ScheduledTask(DelegatingScheduler scheduler, Runnable task, long initialDelay, long period, TimeUnit unit) {
        this.scheduler = scheduler;
        this.task = task;
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = unit;
    }

    @Override
    public final ScheduledFuture start(ScheduledFutureTask.Completer callback) {
        DelegatingScheduler scheduler = this.scheduler;
        // Runs begin at initialDelay, then initialDelay + period and so on, in unit;
        // scheduleAtFixedRate rejects a period of zero or less.
        return scheduler.scheduledExecutor.scheduleAtFixedRate(new RepeatingTaskWrapper(scheduler, task, callback, 1), initialDelay, period, unit);
    }
}
