// Stand-in for the ad service's mode signal source.
package app.ads;

public final class ModeSignalSource extends StandInFactory {
    public ModeSignalSource(Object... inputs) {
        super(inputs);
    }
}
