// Stand-in for the ad service's app open module.
package app.ads;

public class AppOpenModule {
    public final AdUnitIdentity identity;

    public AppOpenModule(AdUnitIdentity identity) {
        this.identity = identity;
    }
}
