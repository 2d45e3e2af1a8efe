// Stand-in for the ad service's environment factory.
package app.ads;

public final class EnvironmentFactory extends StandInFactory {
    public EnvironmentFactory(Object... inputs) {
        super(inputs);
    }
}
