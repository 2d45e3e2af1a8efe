/*
 * Robolectric tests that build a root AdsServiceComponent over the test application and check the
 * ad graphs made from it. Accessors for shared objects must give the same instance on each call,
 * while each request component is new and holds its inputs in its parts array in a fixed order. A
 * ConnectionRenderer must send a CustomRenderTask through a RemoteServiceInterface and complete
 * its future with the component's moduleSignals, or fail it with the exception the send threw.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdGraphsTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own root and
     * settings.
     */
    private final AdsServiceComponent root =
            new AdsServiceComponent(new ServiceModule(RuntimeEnvironment.getApplication()), new RuntimeArgs());
    /**
     * Kept as a field so the first test can find this same object inside the loader's parts.
     */
    private final SettingsModule settings = new SettingsModule();

    /**
     * Each call builds a new AdComponent with fresh modules and null for the last two arguments.
     */
    private AdComponent adComponent() {
        return new AdComponent(root, new CallbackModule(), new NetworkModule(), new RepackagingModule(),
                new AdContextModule(), settings, new ConfigModule(), new ThreadsModule(), new AdDataModule(), null, null);
    }

    @Test
    public void adComponentHandsOutStateLoaderAndRequestComponents() {
        AdComponent component = adComponent();
        // currentRequestState must be cached and hold the root's request state as its first part.
        RequestState state = component.currentRequestState();
        assertSame(state, component.currentRequestState());
        assertSame(root.requestStateProvider.get(), state.parts[0]);
        AdLoader loader = component.adLoader();
        assertSame(loader, component.adLoader());
        // The loader's second part is an AdObject whose first part is the settings module passed
        // in; its seventh part stays null.
        assertSame(settings, ((AdObject) loader.parts[1]).parts[0]);
        assertNull(loader.parts[6]);
        AdRequestModule module = new AdRequestModule();
        AdRequestParams params = new AdRequestParams(null);
        // Even with the same module and params, each call makes a new request component, whose
        // parts are root, component, module and params in that order.
        AdRequestComponent request = component.newRequestComponent(module, params);
        assertNotSame(request, component.newRequestComponent(module, params));
        assertSame(root, request.parts[0]);
        assertSame(component, request.parts[1]);
        assertSame(module, request.parts[2]);
        assertSame(params, request.parts[3]);
    }

    @Test
    public void adComponentModuleHandsOutEnvironmentLoaderAndRequestComponents() {
        AdDataServiceParams serviceParams = new AdDataServiceParams();
        // The same checks as above, for AdComponentModule: the environment's first part is the
        // root's ad config, and the loader's nested first part is the service params passed in.
        AdComponentModule component = new AdComponentModule(root, new AdSpec(), new AdContext(), serviceParams,
                new GoogleApi(), new BaseLogHandler(), null, null);
        RequestEnvironment environment = component.requestEnvironment();
        assertSame(environment, component.requestEnvironment());
        assertSame(root.adConfigProvider.get(), environment.parts[0]);
        AdLoader loader = component.adLoader();
        assertSame(loader, component.adLoader());
        assertSame(serviceParams, ((AdObject) loader.parts[1]).parts[0]);
        RequestModule module = new RequestModule();
        EventModule events = new EventModule();
        // Only parts[1] (the component) and parts[3] (the events) are checked here.
        AdRequestComponent request = component.newRequestComponent(module, events);
        assertNotSame(request, component.newRequestComponent(module, events));
        assertSame(component, request.parts[1]);
        assertSame(events, request.parts[3]);
    }

    @Test
    public void connectionRendererSendsTheAdThenAnswersWithTheComponentsSignals() throws Exception {
        AdComponent component = adComponent();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        List<CustomRenderTask> sent = new ArrayList<>();
        // The factory lambda returns the same component for any arguments, tasks are submitted to
        // the single-thread executor, and the service records each payload as a CustomRenderTask
        // in sent.
        ConnectionRenderer renderer = new ConnectionRenderer(RuntimeEnvironment.getApplication(),
                (target, holder) -> component, new RenderFlow(), task -> FutureOps.submit(task, executor),
                service(payload -> sent.add((CustomRenderTask) payload)));
        // Complete data: a template id, content and one slot.
        RenderData data = new RenderData(new RenderInfo("template", "content"), Collections.singletonList(new RenderSlot()));

        // canRender is false when the RenderInfo is missing, when the template id is null, or when
        // the renderer was built with all-null inputs.
        assertTrue(renderer.canRender(null, data));
        assertFalse(renderer.canRender(null, new RenderData(null, null)));
        assertFalse(renderer.canRender(null, new RenderData(new RenderInfo(null, "content"), null)));
        assertFalse(new ConnectionRenderer(null, null, null, null, null).canRender(null, data));

        // The five-second bound makes a future that never completes fail the test instead of
        // hanging it.
        Object result = renderer.render(null, data).get(5, TimeUnit.SECONDS);
        assertSame(component.moduleSignals.get(), result);
        // The sent task carries the template id and content from RenderInfo, plus the component's
        // event sink and listener bridge, and its closed flag is still false.
        CustomRenderTask task = sent.get(0);
        assertEquals("template", task.templateId);
        assertEquals("content", task.payload);
        assertSame(component.eventSinkProvider.get(), task.listeners.eventSink);
        assertSame(component.listenerBridgeProvider.get(), task.listeners.listenerBridge);
        assertFalse(task.listeners.closed.get());

        // The failing service throws this exact exception, and the future must fail with an
        // ExecutionException whose cause is the same instance.
        IllegalStateException refused = new IllegalStateException("refused");
        ConnectionRenderer failing = new ConnectionRenderer(RuntimeEnvironment.getApplication(),
                (target, holder) -> component, new RenderFlow(), task2 -> FutureOps.submit(task2, executor),
                service(payload -> { throw refused; }));
        ListenableFuture future = failing.render(null, data);
        try {
            future.get(5, TimeUnit.SECONDS);
            fail();
        } catch (ExecutionException e) {
            assertSame(refused, e.getCause());
        }
        // Stops the executor thread so it does not outlive the test.
        executor.shutdownNow();
    }

    /**
     * Adapts a Consumer to the service interface; asBinder gives null.
     */
    private static RemoteServiceInterface service(java.util.function.Consumer<RemotePayload> send) {
        return new RemoteServiceInterface() {
            @Override
            public void send(RemotePayload payload) {
                send.accept(payload);
            }

            @Override
            public android.os.IBinder asBinder() {
                return null;
            }
        };
    }
}
