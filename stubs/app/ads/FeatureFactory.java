// Stand-in for the ad service's feature factory.
package app.ads;

public final class FeatureFactory extends StandInFactory {
    public FeatureFactory(Object... inputs) {
        super(inputs);
    }
}
