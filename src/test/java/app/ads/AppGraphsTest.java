/*
 * Robolectric tests of two graphs built on a shared root component. AppComponent must cache its
 * renderer and make a new request or stream handler on each call, with parts in the order root,
 * app, context, params, listener. AdServiceLocator must make a new renderer on each call, cache
 * its signals source and return the settings objects it was built with. With no app settings in
 * its AppClock, getAppSettings must throw a NullPointerException.
 */
package app.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppGraphsTest {
    private final AdsServiceComponent root =
            new AdsServiceComponent(new ServiceModule(RuntimeEnvironment.getApplication()), new RuntimeArgs());

    @Test
    public void appComponentHandsOutItsRendererAndNewHandlers() {
        // The last two constructor arguments are null.
        AppComponent app = new AppComponent(root, new RequestScope(), new ComponentHost(), new StorageModule(),
                new JobsModule(), new PlatformModule(), new FlagsModule(), null, null);

        AdRenderer renderer = app.getRenderer();
        assertSame(renderer, app.getRenderer());
        // The renderer has eleven parts; the last, index 10, is the app's storage object.
        assertEquals(11, renderer.parts.length);
        assertSame(app.storageProvider.get(), renderer.parts[10]);

        RequestContext context = new RequestContext();
        RequestParams params = new RequestParams();
        ResponseListener listener = new ResponseListener();
        RequestHandler handler = app.newRequestHandler(context, params, listener);
        // assertArrayEquals compares element by element, so the order of the parts matters.
        assertArrayEquals(new Object[] {root, app, context, params, listener}, handler.parts);
        assertNotSame(handler, app.newRequestHandler(context, params, listener));
        StreamListener streamListener = new StreamListener();
        StreamHandler stream = app.newStreamHandler(context, params, streamListener);
        assertArrayEquals(new Object[] {root, app, context, params, streamListener}, stream.parts);
        assertNotSame(stream, app.newStreamHandler(context, params, streamListener));
    }

    @Test
    public void serviceLocatorHandsOutRendererSourcesAndSettings() {
        AppSettings appSettings = new AppSettings();
        CoreSettings coreSettings = new CoreSettings();
        ContextBundle bundle = new ContextBundle(coreSettings);
        AdServiceLocator locator = new AdServiceLocator(root, new AppContextHolder(), bundle,
                new AppClock(appSettings), new Registry(), new LoaderConfig(), null);

        RequestParams params = new RequestParams();
        RenderParams render = new RenderParams();
        AdRenderer renderer = locator.createRenderer(params, render);
        // The locator's renderer holds root, locator and the two given params in order, and a new
        // one is made on each call.
        assertArrayEquals(new Object[] {root, locator, params, render}, renderer.parts);
        assertNotSame(renderer, locator.createRenderer(params, render));

        SignalsSource signals = locator.getSignalsSource();
        assertSame(signals, locator.getSignalsSource());
        // The signals source is cached, and its second part is the locator's config.
        assertSame(locator.config, signals.parts[1]);
        assertSame(root.signalsLazy.get(), locator.getRequestBuilder().parts[0]);
        BannerSource banner = locator.getBannerSource();
        assertSame(bundle, banner.parts[0]);
        // The banner source holds the ContextBundle first, and its second part is a set of seven
        // entries.
        assertEquals(7, ((Set<?>) banner.parts[1]).size());
        // The settings getters return the AppSettings given to AppClock and the CoreSettings given
        // to ContextBundle.
        assertSame(appSettings, locator.getAppSettings());
        assertSame(coreSettings, locator.getCoreSettings());
    }

    @Test
    public void serviceLocatorRefusesMissingAppSettings() {
        // AppClock, ContextBundle and LoaderConfig are all given null here, so getAppSettings
        // throws a NullPointerException.
        AdServiceLocator locator = new AdServiceLocator(root, new AppContextHolder(), new ContextBundle(null),
                new AppClock(null), new Registry(), null, null);
        assertThrows(NullPointerException.class, locator::getAppSettings);
    }
}
