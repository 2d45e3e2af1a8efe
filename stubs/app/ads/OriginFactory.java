// Stand-in for the ad service's origin factory.
package app.ads;

public final class OriginFactory extends StandInFactory {
    public OriginFactory(Object... inputs) {
        super(inputs);
    }
}
