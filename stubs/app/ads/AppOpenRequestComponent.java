// Stand-in for the ad service's app open request component.
package app.ads;

public class AppOpenRequestComponent {
    public final AdsServiceComponent parent;
    public final AppOpenInterstitialComponent component;
    public final AdRequestModule requestModule;
    public final RequestSignalsModule signalsModule;
    public final RequestListenerModule listenerModule;

    public AppOpenRequestComponent(AdsServiceComponent parent, AppOpenInterstitialComponent component,
            AdRequestModule requestModule, RequestSignalsModule signalsModule, RequestListenerModule listenerModule) {
        this.parent = parent;
        this.component = component;
        this.requestModule = requestModule;
        this.signalsModule = signalsModule;
        this.listenerModule = listenerModule;
    }
}
