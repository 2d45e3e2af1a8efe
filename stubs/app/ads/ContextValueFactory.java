// Stand-in for the ad service's context value factory.
package app.ads;

public final class ContextValueFactory extends StandInFactory {
    public ContextValueFactory(Object... inputs) {
        super(inputs);
    }
}
