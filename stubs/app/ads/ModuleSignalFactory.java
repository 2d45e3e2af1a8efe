// Stand-in for the ad service's module signal factory.
package app.ads;

public final class ModuleSignalFactory extends StandInFactory {
    public ModuleSignalFactory(Object... inputs) {
        super(inputs);
    }
}
