// Stand-in for the ad service's renderer set factory.
package app.ads;

public final class RendererSetFactory extends StandInFactory {
    public RendererSetFactory(Object... inputs) {
        super(inputs);
    }
}
