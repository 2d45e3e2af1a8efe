/*
 * A TaskExecutor over the given source; the extra int is discarded.
 */
package app.ads;

public final class CheckedTaskExecutor extends TaskExecutor {

    public CheckedTaskExecutor(TaskSource source, int unused) {
        super(source);
    }
}
