// Stand-in for the ad service's rtb adapter factory.
package app.ads;

public final class RtbAdapterFactory extends StandInFactory {
    public RtbAdapterFactory(Object... inputs) {
        super(inputs);
    }
}
