// Stand-in for the ad service's matcher factory.
package app.ads;

public final class MatcherFactory extends StandInFactory {
    public MatcherFactory(Object... inputs) {
        super(inputs);
    }
}
