// Stand-in for the ad service's ad web view factory.
package app.ads;

public final class AdWebViewFactory extends StandInFactory {
    public AdWebViewFactory(Object... inputs) {
        super(inputs);
    }
}
