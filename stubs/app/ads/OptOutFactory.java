// Stand-in for the ad service's opt out factory.
package app.ads;

public final class OptOutFactory extends StandInFactory {
    public OptOutFactory(Object... inputs) {
        super(inputs);
    }
}
