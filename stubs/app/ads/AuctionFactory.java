// Stand-in for the ad service's auction factory.
package app.ads;

public final class AuctionFactory extends StandInFactory {
    public AuctionFactory(Object... inputs) {
        super(inputs);
    }
}
