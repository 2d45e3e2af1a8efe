// Stand-in for the ad service's first party ad factory.
package app.ads;

public final class FirstPartyAdFactory extends StandInFactory {
    public FirstPartyAdFactory(Object... inputs) {
        super(inputs);
    }
}
