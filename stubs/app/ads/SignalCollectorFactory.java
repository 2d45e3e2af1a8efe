// Stand-in for the ad service's signal collector factory.
package app.ads;

public final class SignalCollectorFactory extends StandInFactory {
    public SignalCollectorFactory(Object... inputs) {
        super(inputs);
    }
}
