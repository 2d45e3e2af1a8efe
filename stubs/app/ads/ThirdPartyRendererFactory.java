// Stand-in for the ad service's third party renderer factory.
package app.ads;

public final class ThirdPartyRendererFactory extends StandInFactory {
    public ThirdPartyRendererFactory(Object... inputs) {
        super(inputs);
    }
}
