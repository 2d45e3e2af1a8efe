// Stand-in for the ad service's pipeline factory.
package app.ads;

public final class PipelineFactory extends StandInFactory {
    public PipelineFactory(Object... inputs) {
        super(inputs);
    }
}
