// Stand-in for the ad service's web view factory.
package app.ads;

public final class WebViewFactory extends StandInFactory {
    public WebViewFactory(Object... inputs) {
        super(inputs);
    }
}
