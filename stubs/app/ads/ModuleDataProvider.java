// Stand-in for the ad service's module data provider.
package app.ads;

public final class ModuleDataProvider extends StandInFactory {
    public ModuleDataProvider(Object... inputs) {
        super(inputs);
    }
}
