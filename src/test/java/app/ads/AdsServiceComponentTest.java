/*
 * Robolectric tests of the root AdsServiceComponent built over the test application with a default
 * RuntimeArgs. The first test checks that its getters give working objects that are cached where
 * expected, and that createRequest builds a child graph tied to the root. The second test checks
 * that parts read by child graphs come from the inputs the root was built with.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import java.util.concurrent.FutureTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsServiceComponentTest {
    @Test
    public void rootGraphHandsOutRealObjects() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AdsServiceComponent root = new AdsServiceComponent(new ServiceModule(context), new RuntimeArgs());

        assertSame(root.getVersion(), root.getVersion());
        // With a default RuntimeArgs the mode flags come out as 2.
        assertEquals(2, root.getModeFlags().flags);
        ScheduledExecutorService scheduler = root.getScheduledExecutor();
        assertSame(scheduler, root.getScheduledExecutor());
        // A task scheduled with a one-millisecond delay must run and return its value within five
        // seconds.
        assertEquals("ran", scheduler.schedule(() -> "ran", 1, TimeUnit.MILLISECONDS).get(5, TimeUnit.SECONDS));
        // A FutureTask lets the result of a plain Executor's work be awaited.
        FutureTask<String> task = new FutureTask<>(() -> "ran");
        root.getExecutor().execute(task);
        assertEquals("ran", task.get(5, TimeUnit.SECONDS));
        SignalService signals = root.getSignalService();
        // The signal service's first part is the shared scheduler and its third part is the root's
        // signal client.
        assertSame(scheduler, signals.parts[0]);
        assertSame(root.getSignalClient(), signals.parts[2]);
        assertNotNull(root.getSignalGeneration());
        assertSame(root.getPingService(), root.getPingService());
        assertNotNull(root.getRequestPipeline());
        assertNotNull(root.getSignalPreferences());

        ValidationRequest validation = new ValidationRequest();
        // The request component keeps the root as its parent and the given request; its
        // preferences provider gives the same instance on each get.
        RequestComponent request = root.createRequest(validation);
        assertSame(root, request.parent);
        assertSame(validation, request.request);
        assertNotNull(request.pipelineProvider.get());
        assertNotNull(request.adapterProvider.get());
        assertSame(request.preferencesProvider.get(), request.preferencesProvider.get());
        // Stops the scheduler's threads after the test.
        scheduler.shutdownNow();
    }

    @Test
    public void rootPartsThatChildGraphsReadComeFromTheRootsInputs() {
        Context context = RuntimeEnvironment.getApplication();
        ServiceModule module = new ServiceModule(context);
        AdsServiceComponent root = new AdsServiceComponent(module, new RuntimeArgs());
        assertSame(context, root.appContextInstance.get());
        // requestStateProvider is cached and gives an AdObject whose first part is the
        // ServiceModule passed to the root.
        AdObject state = (AdObject) root.requestStateProvider.get();
        assertSame(state, root.requestStateProvider.get());
        assertSame(module, state.parts[0]);
        assertNotNull(root.contextModule);
    }
}
