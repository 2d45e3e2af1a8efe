// Stand-in for the ad service's orientation factory.
package app.ads;

public final class OrientationFactory extends StandInFactory {
    public OrientationFactory(Object... inputs) {
        super(inputs);
    }
}
