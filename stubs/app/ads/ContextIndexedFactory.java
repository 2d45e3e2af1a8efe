// Stand-in for the ad service's context indexed factory.
package app.ads;

public final class ContextIndexedFactory extends StandInFactory {
    public ContextIndexedFactory(Object... inputs) {
        super(inputs);
    }
}
