// Stand-in for the ad service's identifier signal factory.
package app.ads;

public final class IdentifierSignalFactory extends StandInFactory {
    public IdentifierSignalFactory(Object... inputs) {
        super(inputs);
    }
}
