// Stand-in for the ad service's signal filter factory.
package app.ads;

public final class SignalFilterFactory extends StandInFactory {
    public SignalFilterFactory(Object... inputs) {
        super(inputs);
    }
}
