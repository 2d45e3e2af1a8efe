// Stand-in for the ad service's background signal factory.
package app.ads;

public final class BackgroundSignalFactory extends StandInFactory {
    public BackgroundSignalFactory(Object... inputs) {
        super(inputs);
    }
}
