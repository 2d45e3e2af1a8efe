// Stand-in for the ad service's module value provider.
package app.ads;

public final class ModuleValueProvider extends StandInFactory {
    public final Object source;

    public ModuleValueProvider(Object source, int index) {
        super(source, index);
        this.source = source;
    }
}
