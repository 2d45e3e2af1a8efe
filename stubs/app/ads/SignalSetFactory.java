// Stand-in for the ad service's signal set factory.
package app.ads;

public final class SignalSetFactory extends StandInFactory {
    public SignalSetFactory(Object... inputs) {
        super(inputs);
    }
}
