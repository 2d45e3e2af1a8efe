// Stand-in for the ad service's module value source.
package app.ads;

public final class ModuleValueSource extends StandInFactory {
    public ModuleValueSource(Object... inputs) {
        super(inputs);
    }
}
