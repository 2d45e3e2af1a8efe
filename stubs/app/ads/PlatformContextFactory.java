// Stand-in for the ad service's platform context factory.
package app.ads;

public final class PlatformContextFactory extends StandInFactory {
    public PlatformContextFactory(Object... inputs) {
        super(inputs);
    }
}
