// Stand-in for the ad service's signals pipeline factory.
package app.ads;

public final class SignalsPipelineFactory extends StandInFactory {
    public SignalsPipelineFactory(Object... inputs) {
        super(inputs);
    }
}
