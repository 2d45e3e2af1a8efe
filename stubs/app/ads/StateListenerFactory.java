// Stand-in for the ad service's state listener factory.
package app.ads;

public final class StateListenerFactory extends StandInFactory {
    public StateListenerFactory(Object... inputs) {
        super(inputs);
    }
}
