// Stand-in for the ad service's context factory.
package app.ads;

public final class ContextFactory extends StandInFactory {
    public ContextFactory(Object... inputs) {
        super(inputs);
    }
}
