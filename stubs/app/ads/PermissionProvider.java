// Stand-in for the ad service's permission provider.
package app.ads;

public final class PermissionProvider extends StandInFactory {
    public PermissionProvider(Object... inputs) {
        super(inputs);
    }
}
