// Stand-in for the ad service's impression pipeline factory.
package app.ads;

public final class ImpressionPipelineFactory extends StandInFactory {
    public ImpressionPipelineFactory(Object... inputs) {
        super(inputs);
    }
}
