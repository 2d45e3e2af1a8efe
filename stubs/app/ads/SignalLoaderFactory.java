// Stand-in for the ad service's signal loader factory.
package app.ads;

public final class SignalLoaderFactory extends StandInFactory {
    public SignalLoaderFactory(Object... inputs) {
        super(inputs);
    }
}
