// Stand-in for the ad service's signal source factory.
package app.ads;

public final class SignalSourceFactory extends StandInFactory {
    public SignalSourceFactory(Object... inputs) {
        super(inputs);
    }
}
