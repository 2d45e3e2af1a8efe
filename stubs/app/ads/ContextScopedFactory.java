// Stand-in for the ad service's context scoped factory.
package app.ads;

public final class ContextScopedFactory extends StandInFactory {
    public ContextScopedFactory(Object... inputs) {
        super(inputs);
    }
}
