// Stand-in for the ad service's renderer task factory.
package app.ads;

public final class RendererTaskFactory extends StandInFactory {
    public RendererTaskFactory(Object... inputs) {
        super(inputs);
    }
}
