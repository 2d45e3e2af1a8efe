// Stand-in for the ad service's version factory.
package app.ads;

public final class VersionFactory extends StandInFactory {
    public VersionFactory(Object... inputs) {
        super(inputs);
    }
}
