// Stand-in for the ad service's context signal factory.
package app.ads;

public final class ContextSignalFactory extends StandInFactory {
    public ContextSignalFactory(Object... inputs) {
        super(inputs);
    }
}
