// Stand-in for the ad service's renderer kind factory.
package app.ads;

public final class RendererKindFactory extends StandInFactory {
    public RendererKindFactory(Object... inputs) {
        super(inputs);
    }
}
