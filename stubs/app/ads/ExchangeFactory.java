// Stand-in for the ad service's exchange factory.
package app.ads;

public final class ExchangeFactory extends StandInFactory {
    public ExchangeFactory(Object... inputs) {
        super(inputs);
    }
}
