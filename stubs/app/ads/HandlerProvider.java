// Stand-in for the ad service's handler provider.
package app.ads;

public final class HandlerProvider extends StandInFactory {
    public HandlerProvider(Object... inputs) {
        super(inputs);
    }
}
