// Stand-in for the ad service's retry provider.
package app.ads;

public final class RetryProvider extends StandInFactory {
    public RetryProvider(Object... inputs) {
        super(inputs);
    }
}
