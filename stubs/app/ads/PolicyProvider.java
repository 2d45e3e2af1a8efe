// Stand-in for the ad service's policy provider.
package app.ads;

public final class PolicyProvider extends StandInFactory {
    public PolicyProvider(Object... inputs) {
        super(inputs);
    }
}
