// Stand-in for the ad service's request pipeline.
package app.ads;

public final class RequestPipeline extends AdObject {
    public RequestPipeline(Object... parts) {
        super(parts);
    }
}
