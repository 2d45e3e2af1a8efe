package app.ads;

import java.util.concurrent.Executor;

/**
 * One listener of an AsyncFuture: the task, the executor it runs on, and the next entry.
 */
public final class ListenerEntry {
    // Closes the list once the future is done.
    public static final ListenerEntry TOMBSTONE = new ListenerEntry(null, null);
    public final Runnable task;
    public final Executor executor;
    public ListenerEntry next;

    public ListenerEntry(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
