// Stand-in for the ad service's flag factory.
package app.ads;

public final class FlagFactory extends StandInFactory {
    public FlagFactory(Object... inputs) {
        super(inputs);
    }
}
