// Stand-in for the ad service's module state signal factory.
package app.ads;

public final class ModuleStateSignalFactory extends StandInFactory {
    public ModuleStateSignalFactory(Object... inputs) {
        super(inputs);
    }
}
