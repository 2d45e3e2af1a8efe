// Stand-in for the ad service's first party web view factory.
package app.ads;

public final class FirstPartyWebViewFactory extends StandInFactory {
    public FirstPartyWebViewFactory(Object... inputs) {
        super(inputs);
    }
}
