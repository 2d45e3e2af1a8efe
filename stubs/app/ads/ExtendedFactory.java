// Stand-in for the ad service's extended factory.
package app.ads;

public final class ExtendedFactory extends StandInFactory {
    public ExtendedFactory(Object... inputs) {
        super(inputs);
    }
}
