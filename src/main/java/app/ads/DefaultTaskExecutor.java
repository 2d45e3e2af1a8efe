/*
 * A TaskExecutor built on the given source; the int argument is dropped.
 */
package app.ads;

public final class DefaultTaskExecutor extends TaskExecutor {

    public DefaultTaskExecutor(TaskSource source, int unused) {
        super(source);
    }
}
