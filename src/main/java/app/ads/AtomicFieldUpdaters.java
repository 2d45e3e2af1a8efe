/*
 * Implements AtomicOps with five reflective AtomicReferenceFieldUpdater instances and delegates
 * each operation to one of them. putThread and putNext use lazySet, an ordered write that other
 * threads may see only later. The three cas methods do an atomic compare-and-set on a future's
 * listener list, value and waiter list, and return false when the field no longer holds the
 * expected reference, so a caller can retry.
 */
package app.ads;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicFieldUpdaters extends AtomicOps {
    public final AtomicReferenceFieldUpdater waiterUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater waitersUpdater;
    public final AtomicReferenceFieldUpdater listenerUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;

    public AtomicFieldUpdaters(AtomicReferenceFieldUpdater waiterUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater waitersUpdater, AtomicReferenceFieldUpdater listenerUpdater, AtomicReferenceFieldUpdater valueUpdater) {
        super(17);
        this.waiterUpdater = waiterUpdater;
        this.nextUpdater = nextUpdater;
        this.waitersUpdater = waitersUpdater;
        this.listenerUpdater = listenerUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override
    public final void putThread(WaiterNode waiter, Thread thread) {
        // WaiterNode's constructor calls putThread on the node it is still building, before any
        // other thread can reach that node, so a delayed lazySet is enough there.
        this.waiterUpdater.lazySet(waiter, thread);
    }

    @Override
    public final boolean casListeners(AsyncFuture future, ListenerEntry expect, ListenerEntry update) {
        // A false result means another thread changed the listener list first. The caller must
        // re-read the list before trying again.
        return this.listenerUpdater.compareAndSet(future, expect, update);
    }

    @Override
    public final boolean casValue(AsyncFuture future, Object expect, Object update) {
        return this.valueUpdater.compareAndSet(future, expect, update);
    }

    @Override
    public final boolean casWaiters(AsyncFuture future, WaiterNode expect, WaiterNode update) {
        return this.waitersUpdater.compareAndSet(future, expect, update);
    }

    @Override
    public final void putNext(WaiterNode waiter, WaiterNode next) {
        this.nextUpdater.lazySet(waiter, next);
    }
}
