// Stand-in for the ad service's request pipeline factory.
package app.ads;

public final class RequestPipelineFactory extends StandInFactory {
    public RequestPipelineFactory(Object... inputs) {
        super(inputs);
    }

    @Override
    protected Object build(Object[] values) {
        return new RequestPipeline(values);
    }
}
