/*
 * FluentTask.from wraps a plain AsyncFuture in a ListenableFutureWrapper and returns an existing
 * FluentTask unchanged. The wrapper passes the delegate's value, timed-get timeout, checked
 * failure and cancellation through unchanged.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListenableFutureWrapperTest {
    /**
     * Returns the exception thrown by a 10 ms timed get, or null if a value was already there.
     */
    private static Exception timedGetFailure(FluentTask future) {
        try {
            future.get(10, TimeUnit.MILLISECONDS);
            return null;
        } catch (Exception e) {
            return e;
        }
    }

    @Test
    public void passesValueCancellationTimeoutAndCheckedFailureThrough() throws Exception {
        var delegate = new AsyncFutureTest.Settable();
        FluentTask wrapper = FluentTask.from(delegate);
        assertTrue(wrapper instanceof ListenableFutureWrapper);
        assertSame(wrapper, FluentTask.from(wrapper));
        // Before the delegate is set, a timed get on the wrapper times out, just as it would on
        // the delegate.
        assertTrue(timedGetFailure(wrapper) instanceof TimeoutException);
        delegate.set("value");
        assertEquals("value", wrapper.get());

        var failed = new AsyncFutureTest.Settable();
        LoadException failure = new LoadException();
        failed.setException(failure);
        // The LoadException set on the delegate comes back as the cause of an ExecutionException,
        // not on its own.
        Exception thrown = timedGetFailure(FluentTask.from(failed));
        assertTrue(thrown instanceof ExecutionException);
        assertSame(failure, thrown.getCause());

        var cancelled = new AsyncFutureTest.Settable();
        FluentTask other = FluentTask.from(cancelled);
        // Cancelling through the wrapper cancels the delegate, and both then report cancelled.
        assertTrue(other.cancel(false));
        assertTrue(cancelled.isCancelled());
        assertTrue(other.isCancelled());
    }
}
