// Stand-in for the ad service's renderer signal factory.
package app.ads;

public final class RendererSignalFactory extends StandInFactory {
    public RendererSignalFactory(Object... inputs) {
        super(inputs);
    }
}
