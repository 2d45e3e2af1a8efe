// Stand-in for the ad service's transport factory.
package app.ads;

public final class TransportFactory extends StandInFactory {
    public TransportFactory(Object... inputs) {
        super(inputs);
    }
}
