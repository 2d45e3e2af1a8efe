// Stand-in for the ad service's renderer factory.
package app.ads;

public final class RendererFactory extends StandInFactory {
    public RendererFactory(Object... inputs) {
        super(inputs);
    }
}
