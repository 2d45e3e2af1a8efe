// Stand-in for the ad service's screen signal factory.
package app.ads;

public final class ScreenSignalFactory extends StandInFactory {
    public ScreenSignalFactory(Object... inputs) {
        super(inputs);
    }
}
