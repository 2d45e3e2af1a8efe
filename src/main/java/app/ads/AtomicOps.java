package app.ads;

/**
 * The atomic writes AsyncFuture's value, waiter list and listener list are built on.
 */
public abstract class AtomicOps {

    public AtomicOps(int unused) {}

    public abstract void putThread(WaiterNode waiter, Thread thread);

    public abstract void putNext(WaiterNode waiter, WaiterNode next);

    public abstract boolean casWaiters(AsyncFuture future, WaiterNode expect, WaiterNode update);

    public abstract boolean casListeners(AsyncFuture future, ListenerEntry expect, ListenerEntry update);

    public abstract boolean casValue(AsyncFuture future, Object expect, Object update);
}
