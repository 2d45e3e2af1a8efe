// Stand-in for the ad service's job gate factory.
package app.ads;

public final class JobGateFactory extends StandInFactory {
    public JobGateFactory(Object... inputs) {
        super(inputs);
    }
}
