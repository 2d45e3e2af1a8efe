// Stand-in for the ad service's module flag factory.
package app.ads;

public final class ModuleFlagFactory extends StandInFactory {
    public ModuleFlagFactory(Object... inputs) {
        super(inputs);
    }
}
