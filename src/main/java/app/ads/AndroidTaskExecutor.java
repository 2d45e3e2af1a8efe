/*
 * A TaskExecutor over the given source; the int argument is ignored.
 */
package app.ads;

public final class AndroidTaskExecutor extends TaskExecutor {

    public AndroidTaskExecutor(TaskSource source, int unused) {
        super(source);
    }
}
