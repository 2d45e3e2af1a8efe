// Stand-in for the ad service's static value provider.
package app.ads;

public final class StaticValueProvider extends StandInFactory {
    public StaticValueProvider(Object... inputs) {
        super(inputs);
    }
}
