// Stand-in for the ad service's ad renderer factory.
package app.ads;

public final class AdRendererFactory extends StandInFactory {
    public AdRendererFactory(Object... inputs) {
        super(inputs);
    }
}
