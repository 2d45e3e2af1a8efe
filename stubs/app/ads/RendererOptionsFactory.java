// Stand-in for the ad service's renderer options factory.
package app.ads;

public final class RendererOptionsFactory extends StandInFactory {
    public RendererOptionsFactory(Object... inputs) {
        super(inputs);
    }
}
