// Stand-in for the ad service's scope factory.
package app.ads;

public final class ScopeFactory extends StandInFactory {
    public ScopeFactory(Object... inputs) {
        super(inputs);
    }
}
