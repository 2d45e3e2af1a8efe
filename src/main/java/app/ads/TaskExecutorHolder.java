/*
 * Builds shared executor holders at class load, one per task source. Each holder picks its
 * executor variant once, in the constructor.
 */
package app.ads;

public final class TaskExecutorHolder {
    public static final TaskExecutorHolder SINGLE_THREAD = new TaskExecutorHolder(new SingleThreadSource(3));
    public static final TaskExecutorHolder CACHED = new TaskExecutorHolder(new CachedSource(3));
    public static final TaskExecutorHolder FIXED = new TaskExecutorHolder(new FixedSource(24));
    public static final TaskExecutorHolder SCHEDULED = new TaskExecutorHolder(new ScheduledSource(19));
    public static final TaskExecutorHolder BOUNDED;
    public static final TaskExecutorHolder CUSTOM;

    public final TaskExecutor executor;

    static {
        new TaskExecutorHolder(new WorkStealingSource());
        BOUNDED = new TaskExecutorHolder(new BoundedSource(4));
        CUSTOM = new TaskExecutorHolder(new CustomSource(21));
    }

    public TaskExecutorHolder(TaskSource source) {
        // CheckedTaskExecutor is chosen whenever RuntimeCheck.isActive() is true. Otherwise
        // AndroidTaskExecutor is used when java.vendor is exactly "The Android Project", the
        // vendor string Android's runtime reports, and DefaultTaskExecutor is used in all other
        // cases.
        this.executor = !RuntimeCheck.isActive() ? "The Android Project".equals(System.getProperty("java.vendor")) ? new AndroidTaskExecutor(source, 21) : new DefaultTaskExecutor(source, 16) : new CheckedTaskExecutor(source, 23);
    }
}
