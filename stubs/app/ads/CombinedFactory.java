// Stand-in for the ad service's combined factory.
package app.ads;

public final class CombinedFactory extends StandInFactory {
    public CombinedFactory(Object... inputs) {
        super(inputs);
    }
}
