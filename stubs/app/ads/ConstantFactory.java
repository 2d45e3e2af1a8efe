// Stand-in for the ad service's constant factory.
package app.ads;

public final class ConstantFactory extends StandInFactory {
    public ConstantFactory(Object... inputs) {
        super(inputs);
    }
}
