/*
 * CallbackTask's last constructor argument is a kind number that chooses what run does. Kind 1
 * hands the task over to a delegate executor through DelegatingScheduler and passes any exception
 * the task throws to the completer. Kind 2 passes a Unity show error and its message to the
 * listener of a ShowOperationState.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.show.ShowOperationState;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallbackTaskKindsTest {
    @Test
    public void kind1RunsTaskOnDelegateAndFailureReachesCompleter() throws Exception {
        // The delegate thread is named so the test can check which thread the task ran on.
        ExecutorService delegate = Executors.newSingleThreadExecutor(r -> new Thread(r, "delegate"));
        ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
        AtomicReference<String> ranOn = new AtomicReference<>();
        AtomicReference<Throwable> failure = new AtomicReference<>();
        RuntimeException boom = new IllegalStateException("boom");
        Runnable task = () -> {
            ranOn.set(Thread.currentThread().getName());
            throw boom;
        };
        // The completer is failure::set, so whatever throwable the completer receives ends up in
        // failure.
        ScheduledFutureTask.Completer completer = failure::set;
        CallbackTask handOver = new CallbackTask(new DelegatingScheduler(delegate, timer), task, completer, 1);
        try {
            // The timer runs handOver after 10 ms. This get returns once handOver has run, which
            // may be before the delegate has run the task.
            timer.schedule(handOver, 10, TimeUnit.MILLISECONDS).get(5, TimeUnit.SECONDS);
            // Waiting on an empty job in the single-thread delegate drains its queue, so the
            // handed-over task has finished before the assertions.
            delegate.submit(() -> { }).get(5, TimeUnit.SECONDS);
            assertEquals("delegate", ranOn.get());
            assertSame(boom, failure.get());
        } finally {
            delegate.shutdownNow();
            timer.shutdownNow();
        }
    }

    @Test
    public void kind2HandsShowFailureToUnity() {
        List<Object> seen = new ArrayList<>();
        // The listener records placement, error and message in the order it receives them, so the
        // assertion also checks argument order.
        ShowOperationState state = new ShowOperationState("rewarded", (placement, error, message) -> seen.addAll(List.of(placement, error, message)));
        new CallbackTask(state, UnityAds.UnityAdsShowError.NOT_READY, "not loaded", 2).run();
        assertEquals(List.of("rewarded", UnityAds.UnityAdsShowError.NOT_READY, "not loaded"), seen);
    }
}
