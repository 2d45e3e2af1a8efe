// Stand-in for the ad service's first party renderer support factory.
package app.ads;

public final class FirstPartyRendererSupportFactory extends StandInFactory {
    public FirstPartyRendererSupportFactory(Object... inputs) {
        super(inputs);
    }
}
