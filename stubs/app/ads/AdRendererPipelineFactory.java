// Stand-in for the ad service's ad renderer pipeline factory.
package app.ads;

public final class AdRendererPipelineFactory extends StandInFactory {
    public AdRendererPipelineFactory(Object... inputs) {
        super(inputs);
    }
}
