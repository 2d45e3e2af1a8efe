// Stand-in for the ad service's format signal factory.
package app.ads;

public final class FormatSignalFactory extends StandInFactory {
    public FormatSignalFactory(Object... inputs) {
        super(inputs);
    }
}
