// Stand-in for the ad service's runtime value provider.
package app.ads;

public final class RuntimeValueProvider extends StandInFactory {
    public RuntimeValueProvider(Object... inputs) {
        super(inputs);
    }
}
