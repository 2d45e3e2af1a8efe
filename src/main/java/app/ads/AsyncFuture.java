package app.ads;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.concurrent.locks.LockSupport;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The base of the app's futures. The value (a result, a Failure or a Cancellation)
 * is set once by compare-and-set; threads blocked in get() wait on a list of WaiterNodes and
 * listeners on a list of ListenerEntries, both released when the value is set.
 */
public abstract class AsyncFuture implements ListenableFuture {
    // When set, each cancel records its own CancellationException as the cause.
    public static final boolean causesEnabled = Boolean.getBoolean("guava.concurrent.generate_cancellation_cause");
    public static final AtomicOps ATOMIC_HELPER = new AtomicFieldUpdaters(
            AtomicReferenceFieldUpdater.newUpdater(WaiterNode.class, Thread.class, "waiterThread"),
            AtomicReferenceFieldUpdater.newUpdater(WaiterNode.class, WaiterNode.class, "nextWaiter"),
            AtomicReferenceFieldUpdater.newUpdater(AsyncFuture.class, WaiterNode.class, "waiters"),
            AtomicReferenceFieldUpdater.newUpdater(AsyncFuture.class, ListenerEntry.class, "listeners"),
            AtomicReferenceFieldUpdater.newUpdater(AsyncFuture.class, Object.class, "value"));
    private static final Logger LOG = Logger.getLogger(AsyncFuture.class.getName());
    // Stands for a null result, since a null value means "not done".
    private static final Object NULL = new Object();

    private volatile Object value;
    private volatile ListenerEntry listeners;
    private volatile WaiterNode waiters;

    private static final class Failure {
        final Throwable error;

        Failure(Throwable error) {
            this.error = error;
        }
    }

    protected boolean set(Object result) {
        return complete(result == null ? NULL : result);
    }

    protected boolean setException(Throwable error) {
        return complete(new Failure(error));
    }

    // Takes over the result, failure or cancellation of a future that is done.
    final void setFrom(Future done) {
        try {
            set(FutureOps.getDone(done));
        } catch (ExecutionException e) {
            setException(e.getCause());
        } catch (CancellationException e) {
            cancel(false);
        }
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Cancellation.CAUSELESS_INTERRUPTED marks a cancel that may interrupt, CAUSELESS_CANCELLED one that may not.
        Object cancelled = causesEnabled
                ? new Cancellation(mayInterruptIfRunning, new CancellationException("Future.cancel() was called."))
                : mayInterruptIfRunning ? Cancellation.CAUSELESS_INTERRUPTED : Cancellation.CAUSELESS_CANCELLED;
        return complete(cancelled);
    }

    @Override
    public boolean isCancelled() {
        return value instanceof Cancellation;
    }

    @Override
    public boolean isDone() {
        return value != null;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return doneValue(await(false, 0L));
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        Object v = await(true, unit.toNanos(timeout));
        if (v == null) {
            throw new TimeoutException("Waited " + timeout + " " + unit + " for " + this);
        }
        return doneValue(v);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        ListenerEntry head = listeners;
        if (head != ListenerEntry.TOMBSTONE) {
            ListenerEntry entry = new ListenerEntry(listener, executor);
            do {
                entry.next = head;
                if (ATOMIC_HELPER.casListeners(this, head, entry)) {
                    return;
                }
                head = listeners;
            } while (head != ListenerEntry.TOMBSTONE);
        }
        // Already done: the listener runs now.
        execute(listener, executor);
    }

    private static Object doneValue(Object v) throws ExecutionException {
        if (v instanceof Cancellation) {
            CancellationException e = new CancellationException("Task was cancelled.");
            e.initCause(((Cancellation) v).cause);
            throw e;
        }
        if (v instanceof Failure) {
            throw new ExecutionException(((Failure) v).error);
        }
        return v == NULL ? null : v;
    }

    // Parks the calling thread on the waiter list until the value is set and returns it; a timed
    // wait returns null when its time runs out first.
    private Object await(boolean timed, long nanos) throws InterruptedException {
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
        Object v = value;
        if (v != null) {
            return v;
        }
        long deadline = System.nanoTime() + nanos;
        WaiterNode head = waiters;
        if (head != WaiterNode.NONE) {
            WaiterNode node = new WaiterNode();
            do {
                ATOMIC_HELPER.putNext(node, head);
                if (ATOMIC_HELPER.casWaiters(this, head, node)) {
                    while (true) {
                        if (timed) {
                            long left = deadline - System.nanoTime();
                            if (left <= 0) {
                                removeWaiter(node);
                                return value;
                            }
                            LockSupport.parkNanos(this, left);
                        } else {
                            LockSupport.park(this);
                        }
                        if (Thread.interrupted()) {
                            removeWaiter(node);
                            throw new InterruptedException();
                        }
                        v = value;
                        if (v != null) {
                            return v;
                        }
                    }
                }
                head = waiters;
            } while (head != WaiterNode.NONE);
        }
        // The list was closed, so the value is set.
        return value;
    }

    // Clears the node's thread, then unlinks every node whose thread is cleared.
    private void removeWaiter(WaiterNode node) {
        node.waiterThread = null;
        restart:
        while (true) {
            WaiterNode pred = null;
            WaiterNode curr = waiters;
            if (curr == WaiterNode.NONE) {
                return;
            }
            while (curr != null) {
                WaiterNode succ = curr.nextWaiter;
                if (curr.waiterThread != null) {
                    pred = curr;
                } else if (pred != null) {
                    pred.nextWaiter = succ;
                    if (pred.waiterThread == null) {
                        continue restart;
                    }
                } else if (!ATOMIC_HELPER.casWaiters(this, curr, succ)) {
                    continue restart;
                }
                curr = succ;
            }
            return;
        }
    }

    private boolean complete(Object v) {
        if (!ATOMIC_HELPER.casValue(this, null, v)) {
            return false;
        }
        WaiterNode w;
        do {
            w = waiters;
        } while (!ATOMIC_HELPER.casWaiters(this, w, WaiterNode.NONE));
        for (; w != null; w = w.nextWaiter) {
            Thread thread = w.waiterThread;
            if (thread != null) {
                w.waiterThread = null;
                LockSupport.unpark(thread);
            }
        }
        ListenerEntry head;
        do {
            head = listeners;
        } while (!ATOMIC_HELPER.casListeners(this, head, ListenerEntry.TOMBSTONE));
        // The list is newest first; listeners run in the order they were added.
        ListenerEntry ordered = null;
        while (head != null) {
            ListenerEntry next = head.next;
            head.next = ordered;
            ordered = head;
            head = next;
        }
        for (; ordered != null; ordered = ordered.next) {
            execute(ordered.task, ordered.executor);
        }
        return true;
    }

    private static void execute(Runnable task, Executor executor) {
        try {
            executor.execute(task);
        } catch (RuntimeException e) {
            // One listener's executor failing does not keep the others from running.
            LOG.log(Level.SEVERE, "Listener " + task + " failed on executor " + executor, e);
        }
    }
}
