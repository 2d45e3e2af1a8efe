// Stand-in for the ad service's module state factory.
package app.ads;

public final class ModuleStateFactory extends StandInFactory {
    public ModuleStateFactory(Object... inputs) {
        super(inputs);
    }
}
