// Stand-in for the ad service's rtb renderer factory.
package app.ads;

public final class RtbRendererFactory extends StandInFactory {
    public RtbRendererFactory(Object... inputs) {
        super(inputs);
    }
}
