// Stand-in for the ad service's fill factory.
package app.ads;

public final class FillFactory extends StandInFactory {
    public FillFactory(Object... inputs) {
        super(inputs);
    }
}
