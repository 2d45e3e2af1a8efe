// Stand-in for the ad service's keep alive factory.
package app.ads;

public final class KeepAliveFactory extends StandInFactory {
    public KeepAliveFactory(Object... inputs) {
        super(inputs);
    }
}
