// Stand-in for the ad service's ad config module.
package app.ads;

public class AdConfigModule {
    public final AdRequestTargeting targeting;

    public AdConfigModule(AdRequestTargeting targeting) {
        this.targeting = targeting;
    }
}
