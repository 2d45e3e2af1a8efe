// Stand-in for the ad service's screen signal source.
package app.ads;

public final class ScreenSignalSource extends StandInFactory {
    public ScreenSignalSource(Object... inputs) {
        super(inputs);
    }
}
