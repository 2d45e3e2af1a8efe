// Stand-in for the ad service's platform resource factory.
package app.ads;

public final class PlatformResourceFactory extends StandInFactory {
    public PlatformResourceFactory(Object... inputs) {
        super(inputs);
    }
}
