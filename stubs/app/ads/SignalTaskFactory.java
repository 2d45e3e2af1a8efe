// Stand-in for the ad service's signal task factory.
package app.ads;

public final class SignalTaskFactory extends StandInFactory {
    public SignalTaskFactory(Object... inputs) {
        super(inputs);
    }
}
