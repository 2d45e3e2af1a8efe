// Stand-in for the ad service's binary factory.
package app.ads;

public final class BinaryFactory extends StandInFactory {
    public BinaryFactory(Object... inputs) {
        super(inputs);
    }
}
