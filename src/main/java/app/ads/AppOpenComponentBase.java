/*
 * Abstract entry points of the app-open graph: a factory for per-request components built from
 * three modules, plus accessors for its shared parts.
 */
package app.ads;

/**
 * Base of the app-open interstitial graph.
 */
public abstract class AppOpenComponentBase {
    public abstract AppOpenRequestComponent newRequestComponent(AdRequestModule requestModule, RequestSignalsModule signalsModule, RequestListenerModule listenerModule);

    public abstract AppOpenAdLoader adLoader();

    public abstract AdUnitIdentity identity();

    public abstract AdRequestTargeting targeting();

    public abstract AdPreloader preloader();

    public abstract AdEventDispatcher eventDispatcher();
}
