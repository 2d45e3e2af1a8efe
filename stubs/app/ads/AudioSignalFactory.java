// Stand-in for the ad service's audio signal factory.
package app.ads;

public final class AudioSignalFactory extends StandInFactory {
    public AudioSignalFactory(Object... inputs) {
        super(inputs);
    }
}
