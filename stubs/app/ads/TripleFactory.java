// Stand-in for the ad service's triple factory.
package app.ads;

public final class TripleFactory extends StandInFactory {
    public TripleFactory(Object... inputs) {
        super(inputs);
    }
}
