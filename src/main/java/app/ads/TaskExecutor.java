package app.ads;

/**
 * The executor for one kind of task; TaskExecutorHolder picks the subclass for the environment.
 */
public abstract class TaskExecutor {
    public final TaskSource source;

    protected TaskExecutor(TaskSource source) {
        this.source = source;
    }
}
