// Stand-in for the ad service's composite factory.
package app.ads;

public final class CompositeFactory extends StandInFactory {
    public CompositeFactory(Object... inputs) {
        super(inputs);
    }
}
