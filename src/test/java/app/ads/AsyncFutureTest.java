/*
 * Exercises AsyncFuture through a concrete subclass with no members of its own. A value set on one
 * thread wakes a get that is blocked on another thread, and a timed get gives up with
 * TimeoutException. A second set is refused. Cancellation makes get throw and runs every listener,
 * including one added after the cancel.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AsyncFutureTest {
    /**
     * Settable adds no members; it gives these tests, and ListenableFutureWrapperTest, a concrete
     * AsyncFuture they can create and set directly.
     */
    static class Settable extends AsyncFuture {}

    @Test
    public void blockedGetIsWokenWithValueSetFromAnotherThread() throws Exception {
        Settable future = new Settable();
        FutureTask<Object> blocked = new FutureTask<>(future::get);
        FutureTask<Object> timed = new FutureTask<>(() -> future.get(50, TimeUnit.MILLISECONDS));
        Thread waiter = new Thread(blocked);
        waiter.start();
        new Thread(timed).start();
        try {
            // The 50 ms timed get runs inside a FutureTask, so its TimeoutException arrives
            // wrapped in ExecutionException.
            timed.get(5, TimeUnit.SECONDS);
            fail();
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof TimeoutException);
        }
        // Waiting until the first thread is in WAITING makes the later set wake a get that is
        // already parked, instead of finding a value that is already present.
        while (waiter.getState() != Thread.State.WAITING) {
            Thread.sleep(1);
        }
        new Thread(() -> future.set("value")).start();
        assertEquals("value", blocked.get(5, TimeUnit.SECONDS));
        // Once a value is held, set returns false and the first value stays in place.
        assertFalse(future.set("again"));
        assertEquals("value", future.get());
    }

    @Test
    public void cancelledFutureReportsCancellationAndRunsListeners() throws Exception {
        Settable future = new Settable();
        List<String> ran = new ArrayList<>();
        future.addListener(() -> ran.add("first"), DirectRunner.INSTANCE);
        future.addListener(() -> ran.add("second"), DirectRunner.INSTANCE);
        assertTrue(future.cancel(true));
        assertTrue(future.isCancelled());
        assertFalse(future.cancel(false));
        // A listener added after cancellation runs at once on the direct runner, so it lands after
        // the two earlier listeners.
        future.addListener(() -> ran.add("late"), DirectRunner.INSTANCE);
        assertEquals(List.of("first", "second", "late"), ran);
        try {
            // On a cancelled future, get throws CancellationException rather than
            // ExecutionException.
            future.get();
            fail();
        } catch (CancellationException expected) {
        }
    }
}
