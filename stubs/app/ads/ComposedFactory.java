// Stand-in for the ad service's composed factory.
package app.ads;

public final class ComposedFactory extends StandInFactory {
    public ComposedFactory(Object... inputs) {
        super(inputs);
    }
}
