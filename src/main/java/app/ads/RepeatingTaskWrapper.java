package app.ads;

/**
 * One scheduled run: hands the task to the scheduler's delegate, and a failure of the task goes to
 * the completer.
 */
public final class RepeatingTaskWrapper implements Runnable {
    public final DelegatingScheduler scheduler;
    public final Runnable task;
    public final ScheduledFutureTask.Completer completer;

    public RepeatingTaskWrapper(DelegatingScheduler scheduler, Runnable task, ScheduledFutureTask.Completer completer, int unused) {
        this.scheduler = scheduler;
        this.task = task;
        this.completer = completer;
    }

    @Override
    public final void run() {
        scheduler.delegate.execute(() -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                completer.setException(e);
            }
        });
    }
}
