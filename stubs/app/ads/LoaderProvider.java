// Stand-in for the ad service's loader provider.
package app.ads;

public final class LoaderProvider extends StandInFactory {
    public LoaderProvider(Object... inputs) {
        super(inputs);
    }
}
