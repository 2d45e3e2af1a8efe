// Stand-in for the ad service's media signal factory.
package app.ads;

public final class MediaSignalFactory extends StandInFactory {
    public MediaSignalFactory(Object... inputs) {
        super(inputs);
    }
}
