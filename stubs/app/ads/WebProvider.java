// Stand-in for the ad service's web provider.
package app.ads;

public final class WebProvider extends StandInFactory {
    public WebProvider(Object... inputs) {
        super(inputs);
    }
}
