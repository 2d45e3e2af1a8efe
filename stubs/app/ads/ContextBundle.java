// Stand-in for the ad service's context bundle, which carries the core settings.
package app.ads;

public class ContextBundle {
    public final CoreSettings coreSettings;

    public ContextBundle(CoreSettings coreSettings) {
        this.coreSettings = coreSettings;
    }
}
