// Stand-in for the ad service's arg factory.
package app.ads;

public final class ArgFactory extends StandInFactory {
    public ArgFactory(Object... inputs) {
        super(inputs);
    }
}
