// Stand-in for the ad service's provider of the module's configuration, built once.
package app.ads;

public final class ModuleConfigProvider extends CachedProvider {
    public ModuleConfigProvider(ServiceModule module) {
        super(new StandInFactory(module));
    }
}
