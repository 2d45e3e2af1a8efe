// Stand-in for the ad service's ad loader factory.
package app.ads;

public final class AdLoaderFactory extends StandInFactory {
    public AdLoaderFactory(Object... inputs) {
        super(inputs);
    }
}
