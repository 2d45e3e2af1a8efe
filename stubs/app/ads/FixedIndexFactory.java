// Stand-in for the ad service's fixed index factory.
package app.ads;

public final class FixedIndexFactory extends StandInFactory {
    public FixedIndexFactory(Object... inputs) {
        super(inputs);
    }
}
