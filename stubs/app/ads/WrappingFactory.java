// Stand-in for the ad service's wrapping factory.
package app.ads;

public final class WrappingFactory extends StandInFactory {
    public WrappingFactory(Object... inputs) {
        super(inputs);
    }
}
