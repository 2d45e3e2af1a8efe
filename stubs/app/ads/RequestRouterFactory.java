// Stand-in for the ad service's request router factory.
package app.ads;

public final class RequestRouterFactory extends StandInFactory {
    public RequestRouterFactory(Object... inputs) {
        super(inputs);
    }
}
