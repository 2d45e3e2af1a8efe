// Stand-in for the ad service's debug signal factory.
package app.ads;

public final class DebugSignalFactory extends StandInFactory {
    public DebugSignalFactory(Object... inputs) {
        super(inputs);
    }
}
