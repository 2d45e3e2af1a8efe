// Stand-in for the ad service's renderer selector factory.
package app.ads;

public final class RendererSelectorFactory extends StandInFactory {
    public RendererSelectorFactory(Object... inputs) {
        super(inputs);
    }
}
