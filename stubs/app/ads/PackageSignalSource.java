// Stand-in for the ad service's package signal source.
package app.ads;

public final class PackageSignalSource extends StandInFactory {
    public PackageSignalSource(Object... inputs) {
        super(inputs);
    }
}
