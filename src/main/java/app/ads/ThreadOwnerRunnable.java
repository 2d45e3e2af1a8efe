/*
 * Pairs a BlockingTask with the owner-thread slot of AbstractOwnableSynchronizer. setOwnerThread
 * exposes the protected setter so other classes can record a thread, and toString reports the
 * task.
 */
package app.ads;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class ThreadOwnerRunnable extends AbstractOwnableSynchronizer implements Runnable {
    public final BlockingTask owner;

    public ThreadOwnerRunnable(BlockingTask task) {
        this.owner = task;
    }

    public final void setOwnerThread(Thread thread) {
        setExclusiveOwnerThread(thread);
    }

    @Override // java.lang.Runnable
    public final void run() {
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.owner.toString();
    }
}
