// Stand-in for the ad service's dual dependency factory.
package app.ads;

public final class DualDependencyFactory extends StandInFactory {
    public DualDependencyFactory(Object... inputs) {
        super(inputs);
    }
}
