// Stand-in for the ad service's waterfall factory.
package app.ads;

public final class WaterfallFactory extends StandInFactory {
    public WaterfallFactory(Object... inputs) {
        super(inputs);
    }
}
