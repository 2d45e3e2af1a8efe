// Stand-in for the ad service's app info factory.
package app.ads;

public final class AppInfoFactory extends StandInFactory {
    public AppInfoFactory(Object... inputs) {
        super(inputs);
    }
}
