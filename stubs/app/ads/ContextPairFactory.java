// Stand-in for the ad service's context pair factory.
package app.ads;

public final class ContextPairFactory extends StandInFactory {
    public ContextPairFactory(Object... inputs) {
        super(inputs);
    }
}
