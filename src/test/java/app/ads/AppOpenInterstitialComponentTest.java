/*
 * Tests a dependency graph for app-open ads built on one shared root component. The graph caches
 * its loader, preloader and event dispatcher, passes on the targeting and identity it receives
 * through its modules, and builds a new request subcomponent on each call. The graph helper builds
 * every graph on the same root, with the two optional modules either present or null.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppOpenInterstitialComponentTest {
    /**
     * The root is built once per test instance and shared by every graph the helper makes, so the
     * preloader's first part can be compared with the root's own config provider.
     */
    private final AdsServiceComponent root =
            new AdsServiceComponent(new ServiceModule(RuntimeEnvironment.getApplication()), new RuntimeArgs());

    /**
     * optionals decides whether AdLoaderSettings and AdRequestExtras are passed or null; the first
     * test checks that the loader can be built in both cases.
     */
    private AppOpenInterstitialComponent graph(AdConfigModule config, AppOpenModule app, boolean optionals) {
        return new AppOpenInterstitialComponent(root, new RequestInputs(), config, app, new AdFormatParams(),
                optionals ? new AdLoaderSettings() : null, optionals ? new AdRequestExtras() : null);
    }

    @Test
    public void graphOnTheRootHandsOutItsObjects() {
        AdRequestTargeting targeting = new AdRequestTargeting();
        AdConfigModule config = new AdConfigModule(targeting);
        AppOpenInterstitialComponent graph = graph(config, new AppOpenModule(new AdUnitIdentity()), true);

        AppOpenAdLoader loader = graph.adLoader();
        assertSame(loader, graph.adLoader());
        // The loader receives eleven parts, and slot six stays null even when both optional
        // modules are supplied.
        assertEquals(11, loader.parts.length);
        assertNull(loader.parts[6]);
        assertTrue(graph(config, new AppOpenModule(new AdUnitIdentity()), false).adLoader() instanceof AppOpenAdLoader);

        AdPreloader preloader = graph.preloader();
        assertSame(preloader, graph.preloader());
        assertSame(root.adConfigProvider.get(), preloader.parts[0]);

        AdEventDispatcher dispatcher = graph.eventDispatcher();
        assertSame(dispatcher, graph.eventDispatcher());
        assertSame(config, dispatcher.parts[0]);
        // The dispatcher's second part is a set with seven entries, in addition to the config
        // module in slot zero.
        assertEquals(7, ((Set<?>) dispatcher.parts[1]).size());

        assertSame(targeting, graph.targeting());

        AdRequestModule requestModule = new AdRequestModule();
        RequestSignalsModule signalsModule = new RequestSignalsModule();
        RequestListenerModule listenerModule = new RequestListenerModule();
        AppOpenRequestComponent request = graph.newRequestComponent(requestModule, signalsModule, listenerModule);
        // Each call builds a new request component, unlike the accessors above, which return the
        // same object on every call.
        assertNotSame(request, graph.newRequestComponent(requestModule, signalsModule, listenerModule));
        assertSame(root, request.parent);
        assertSame(graph, request.component);
        assertSame(requestModule, request.requestModule);
        assertSame(signalsModule, request.signalsModule);
        assertSame(listenerModule, request.listenerModule);
    }

    @Test
    public void identityComesFromTheModuleAndMayNotBeNull() {
        AdUnitIdentity identity = new AdUnitIdentity();
        assertSame(identity, graph(new AdConfigModule(null), new AppOpenModule(identity), false).identity());

        AppOpenInterstitialComponent noIdentity = graph(new AdConfigModule(null), new AppOpenModule(null), false);
        // Building the graph with a null identity succeeds; the NullPointerException appears only
        // when identity() is called.
        assertThrows(NullPointerException.class, noIdentity::identity);
    }
}
