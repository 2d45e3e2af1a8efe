/*
 * Runs a fixed-rate task through a scheduler that times it with one executor and hands each run to
 * a delegate, checking that a run which throws is passed to the completer given to start while
 * later runs still happen.
 */
package app.ads;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScheduledTaskTest {
    @Test
    public void runsAtFixedRateOnDelegateAndFailuresReachCompleter() throws Exception {
        ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
        AtomicInteger handedOver = new AtomicInteger();
        // The delegate counts each handover and runs the task inline, so handedOver shows that
        // every run passed through it.
        DelegatingScheduler scheduler = new DelegatingScheduler(task -> {
            handedOver.incrementAndGet();
            task.run();
        }, timer);
        RuntimeException failure = new IllegalStateException("run 2");
        CountDownLatch runs = new CountDownLatch(3);
        AtomicInteger count = new AtomicInteger();
        AtomicReference<Throwable> reported = new AtomicReference<>();
        // Initial delay 0 and a 5 ms period; the latch needs three runs, so a third run must
        // follow the failure thrown in run 2.
        ScheduledFuture schedule = new ScheduledTask(scheduler, () -> {
            runs.countDown();
            if (count.incrementAndGet() == 2) {
                throw failure;
            }
        }, 0, 5, TimeUnit.MILLISECONDS).start(reported::set);
        try {
            assertTrue(runs.await(5, TimeUnit.SECONDS));
            assertSame(failure, reported.get());
            assertTrue(handedOver.get() >= 3);
        } finally {
            // Cancelling and shutting the timer down in finally keeps the repeating task from
            // outliving the test.
            schedule.cancel(false);
            timer.shutdownNow();
        }
    }
}
