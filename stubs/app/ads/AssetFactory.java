// Stand-in for the ad service's asset factory.
package app.ads;

public final class AssetFactory extends StandInFactory {
    public AssetFactory(Object... inputs) {
        super(inputs);
    }
}
