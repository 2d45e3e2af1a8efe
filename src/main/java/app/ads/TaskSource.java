package app.ads;

/**
 * A kind of task that TaskExecutorHolder keeps an executor for.
 */
public interface TaskSource {
}
