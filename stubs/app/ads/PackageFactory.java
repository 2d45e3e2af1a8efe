// Stand-in for the ad service's package factory.
package app.ads;

public final class PackageFactory extends StandInFactory {
    public PackageFactory(Object... inputs) {
        super(inputs);
    }
}
