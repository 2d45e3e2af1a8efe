// Stand-in for the ad service's first party renderer factory.
package app.ads;

public final class FirstPartyRendererFactory extends StandInFactory {
    public FirstPartyRendererFactory(Object... inputs) {
        super(inputs);
    }
}
