// Stand-in for the ad service's signal generator factory.
package app.ads;

public final class SignalGeneratorFactory extends StandInFactory {
    public SignalGeneratorFactory(Object... inputs) {
        super(inputs);
    }
}
