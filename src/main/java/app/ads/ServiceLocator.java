/*
 * Abstract factory for the ad components: subclasses supply a renderer for each request and render
 * parameters, and the shared signals, settings, request-builder and banner sources.
 */
package app.ads;

/**
 * Base of the service locator graph.
 */
public abstract class ServiceLocator {
    public abstract AdRenderer createRenderer(RequestParams requestParams, RenderParams renderParams);

    public abstract SignalsSource getSignalsSource();

    public abstract AppSettings getAppSettings();

    public abstract CoreSettings getCoreSettings();

    public abstract RequestBuilder getRequestBuilder();

    public abstract BannerSource getBannerSource();
}
