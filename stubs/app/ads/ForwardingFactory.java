// Stand-in for the ad service's forwarding factory.
package app.ads;

public final class ForwardingFactory extends StandInFactory {
    public ForwardingFactory(Object... inputs) {
        super(inputs);
    }
}
