// Stand-in for the ad service's media provider.
package app.ads;

public final class MediaProvider extends StandInFactory {
    public MediaProvider(Object... inputs) {
        super(inputs);
    }
}
