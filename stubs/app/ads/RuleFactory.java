// Stand-in for the ad service's rule factory.
package app.ads;

public final class RuleFactory extends StandInFactory {
    public RuleFactory(Object... inputs) {
        super(inputs);
    }
}
