// Stand-in for the ad service's ping service factory.
package app.ads;

public final class PingServiceFactory extends StandInFactory {
    public PingServiceFactory(Object... inputs) {
        super(inputs);
    }

    @Override
    protected Object build(Object[] values) {
        return new PingService(values);
    }
}
