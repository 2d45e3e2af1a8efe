// Stand-in for the ad service's pair signal factory.
package app.ads;

public final class PairSignalFactory extends StandInFactory {
    public PairSignalFactory(Object... inputs) {
        super(inputs);
    }
}
